/*
 * Routes a clicked item of the exercise popup menu to ExerciseActions, passing the exercise the
 * menu was built for. Complete and cancel go through for every member; replace and delete check
 * isCustom first.
 */
package training

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import training.actions.ExerciseActions

/**
 * The exercise menu's items. Replacing and deleting need a member who may edit the workout
 * (isCustom); the others are told they can't.
 */
class MenuItemClickListener(
    private val actions: ExerciseActions,
    private val exercise: Exercise,
    private val isCustom: Boolean
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_complete_exercise -> actions.onCompleteExercise(exercise)
            R.id.btn_cancel_exercise -> actions.onCancelExercise(exercise)
            R.id.btn_replace_exercise ->
                if (isCustom) actions.onReplaceExercise(exercise) else actions.showNotEditablePermissionDialog()
            R.id.btn_delete_exercise ->
                if (isCustom) actions.onDeleteExercise(exercise) else actions.showNotEditablePermissionDialog()
            else -> return false
        }
        // True tells PopupMenu the click was handled; an unknown item id returns false above, so
        // other handling can still run.
        return true
    }
}
