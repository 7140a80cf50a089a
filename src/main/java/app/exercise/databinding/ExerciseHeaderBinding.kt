package app.exercise.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of session_history_header, the exercise's name above its history. */
class ExerciseHeaderBinding(private val rootView: View, val tvExerciseName: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ExerciseHeaderBinding(view, view.findViewById<TextView>(R.id.tv_exercise_name)!!)
    }
}
