/*
 * The fragment is typed Any, and onConfirm picks the call from its runtime class. Any other
 * fragment makes onConfirm do nothing.
 */
package obsalin

import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment
import confirm.ConfirmationDialog

/** Starting the template, once the member confirms, from its session list or an exercise's details. */
class ConfirmListener(private val fragment: Any) : ConfirmationDialog.Listener {
    override fun onConfirm() {
        when (fragment) {
            is ObsaLinSessionListFragment -> fragment.startTraining()
            is ObsaLinExerciseDetailsFragment -> fragment.startTraining()
        }
    }
}
