/*
 * Forwards the dialog's click to the host activity's back handling; when the fragment is detached,
 * activity is null and nothing happens.
 */
package session

import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import dialogs.ResultDialogFragment

/**
 * The routine-finished dialog's button and close icon: back to the routine's sessions.
 */
class WorkoutResultListener(private val fragment: WorkoutFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
