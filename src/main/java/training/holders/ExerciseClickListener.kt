/*
 * Hands the click to ExerciseDialogHelper to show this row's menu, passing the clicked view and
 * the row's values unchanged.
 */
package training.holders

import android.view.View
import com.zalnerix.common.entities.api.training.Exercise
import training.ExerciseDialogHelper
import training.actions.ExerciseActions

/**
 * Opens the "…" menu of a single exercise row. lastPosition is the adapter position of the list's
 * last exercise; editable tells whether the member may change the workout.
 */
class ExerciseClickListener(
    private val actions: ExerciseActions,
    private val exercise: Exercise,
    private val lastPosition: Int,
    private val editable: Boolean
) : View.OnClickListener {
    /**
     * The values are fixed at construction, so a row rebound to another exercise needs a new
     * listener.
     */
    override fun onClick(v: View) {
        ExerciseDialogHelper.showExerciseMenu(v, actions, exercise, lastPosition, editable)
    }
}
