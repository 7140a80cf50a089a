/*
 * A deferred step that, for kind 1, shows the routine-progress InfoDialogFragment on a
 * SessionsTrainingFragment, filling the message with value.
 */
package schedule

import com.proyecto.sportcentinela.R
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment
import dialogs.InfoDialogArgs
import dialogs.InfoDialogFragment

/**
 * Runs a screen's delayed step with a value. Kind 1: the routine's sessions show how much of the
 * routine is done, value being the percentage.
 */
class FragmentProgressRunnable(
    private val target: Any,
    private val value: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        when (kind) {
            1 -> {
                val fragment = target as SessionsTrainingFragment
                // The screen may be gone by the time this runs.
                if (!fragment.isAdded) return
                // For example, value 40 is passed as the format argument of txt_routine_progress;
                // the dialog goes to the child fragment manager, so it belongs to this screen.
                InfoDialogFragment().apply {
                    args = InfoDialogArgs(
                        fragment.getString(R.string.txt_routine_progress_title),
                        fragment.getString(R.string.txt_routine_progress, value),
                        fragment.getString(R.string.txt_ok)
                    )
                }.show(fragment.childFragmentManager, "PROGRESS_DIALOG")
            }
        }
    }
}
