package app.selector

import android.view.View
import app.training.selector.ExerciseListAdapter2

/**
 * Click on a row of a list, given by its adapter position. Kind 7: a single exercise of the
 * workout, opened in the series editor.
 */
class ExerciseItemClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                val adapter = target as ExerciseListAdapter2
                adapter.actions.onExerciseClick(adapter.listWorkout[position - 1])
            }
        }
    }
}
