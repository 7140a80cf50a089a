/*
 * Answers a click on a blocked control with the not-editable dialog, whichever kind it was built
 * with.
 */
package training.holders

import android.view.View
import training.actions.ExerciseActions

/**
 * Click on a control of the workout list a member who may not edit the workout can't use
 * (kind 0 the add row, 1 an exercise's menu): tells them so.
 */
class ExerciseActionsClickListener(
    private val actions: ExerciseActions,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Nothing else happens on click, so no add or menu action can start from here.
     */
    override fun onClick(v: View) {
        actions.showNotEditablePermissionDialog()
    }
}
