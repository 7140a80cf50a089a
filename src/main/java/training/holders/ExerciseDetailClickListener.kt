/*
 * Makes the same ExerciseDialogHelper call as the single-row listener, with the clicked view and
 * the values captured when the circuit row was bound.
 */
package training.holders

import android.view.View
import com.zalnerix.common.entities.api.training.Exercise
import training.ExerciseDialogHelper
import training.actions.ExerciseActions

/**
 * Opens the "…" menu of an exercise row inside a circuit; the same menu as a single row's.
 */
class ExerciseDetailClickListener(
    private val actions: ExerciseActions,
    private val exercise: Exercise,
    private val lastPosition: Int,
    private val editable: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        ExerciseDialogHelper.showExerciseMenu(v, actions, exercise, lastPosition, editable)
    }
}
