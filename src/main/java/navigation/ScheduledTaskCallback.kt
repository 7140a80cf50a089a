/*
 * When the result dialog is clicked, asks the fragment's view model to update the staff-assigned
 * task, passing -1 for either missing id.
 */
package navigation

import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import dialogs.ResultDialogFragment

class ScheduledTaskCallback(val fragment: ScheduledVideoCallFragment): ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.viewModel.updateStaffAssignTask(
            fragment.args.bookingAction.idTask?:-1,
            fragment.args.bookingAction.idStaffAssignTask?:-1
        )
    }
}
