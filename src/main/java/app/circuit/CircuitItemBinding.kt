/*
 * Binds a circuit exercise row: the root, the circuit label, the line and a nested exercise row
 * binding. inflate builds it in one step without attaching it, and two getters expose the nested
 * binding under other names.
 */
package app.circuit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.exercise.ExerciseItemBinding
import com.proyecto.sportcentinela.R

/** Binding of item_circuit_training_exercise: an exercise row with its circuit label and line. */
class CircuitItemBinding(
    private val rootView: View,
    val tvCircuitLabel: TextView,
    val circuitLineView: View,
    val itemTrainingExercise: ExerciseItemBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The exercise row, under the name the workout list reads. */
    val exerciseItem: ExerciseItemBinding get() = itemTrainingExercise

    /** The exercise row, under the name the self-training list reads. */
    val exerciseLayout: ExerciseItemBinding get() = itemTrainingExercise

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CircuitItemBinding {
            // attachToRoot is false, so parent only supplies layout params, and whoever receives
            // the view adds it.
            val view = inflater.inflate(R.layout.item_circuit_training_exercise, parent, false)
            // A missing view id throws NullPointerException here.
            return CircuitItemBinding(
                view,
                view.findViewById<TextView>(R.id.tv_circuit_label)!!,
                view.findViewById<View>(R.id.circuit_line_view)!!,
                ExerciseItemBinding.bind(view.findViewById<View>(R.id.item_training_exercise)!!)
            )
        }
    }
}
