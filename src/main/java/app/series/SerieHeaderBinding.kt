/*
 * Holds the series editor header's views: inflate inflates item_serie_header with attachToRoot
 * false and looks each view up by id, a missing one throwing a NullPointerException through the
 * non-null assertion. The constructor takes views already found, so the root and every view must
 * come from the same layout.
 */
package app.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.training.components.PlayerExerciseComponent

/** Binding of item_serie_header, the series editor's header: the exercise and its video. */
class SerieHeaderBinding(
    private val rootView: View,
    val toolbar: ToolbarComponent,
    val actions: PlayerExerciseComponent,
    val tvExerciseName: TextView,
    val tvExecution: TextView,
    val tvDate: TextView,
    val typeButton: View,
    val checkButton: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SerieHeaderBinding {
            val view = inflater.inflate(R.layout.item_serie_header, parent, false)
            // typeButton binds btn_serie_history and checkButton btn_serie_execution, so these
            // field names do not follow their ids.
            return SerieHeaderBinding(
                view,
                view.findViewById<ToolbarComponent>(R.id.toolbar_serie_header)!!,
                view.findViewById<PlayerExerciseComponent>(R.id.player_exercise)!!,
                view.findViewById<TextView>(R.id.tv_serie_exercise_name)!!,
                view.findViewById<TextView>(R.id.tv_serie_execution)!!,
                view.findViewById<TextView>(R.id.tv_serie_date)!!,
                view.findViewById<View>(R.id.btn_serie_history)!!,
                view.findViewById<ImageView>(R.id.btn_serie_execution)!!
            )
        }
    }
}
