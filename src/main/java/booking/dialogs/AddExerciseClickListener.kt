package booking.dialogs

import android.view.View
import training.actions.ExerciseActions

/**
 * Click that asks its target to add an exercise. Kind 6: the workout's add row.
 */
class AddExerciseClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (target as ExerciseActions).onAddExercise()
        }
    }
}
