/*
 * Forwards the confirm answer of a ConfirmationDialog to the fragment's startTraining; it
 * overrides only onConfirm.
 */
package dialoglisteners

import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment
import confirm.ConfirmationDialog

/** Starting the template, once the member confirms, from a session's exercise list. */
class ConfirmDialogListener(private val fragment: ObsaLinExerciseListFragment) : ConfirmationDialog.Listener {
    override fun onConfirm() {
        fragment.startTraining()
    }
}
