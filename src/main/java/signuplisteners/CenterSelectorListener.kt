/*
 * Handles a click on the sign-up center field. It opens a CentersFragment dialog with the given
 * centers, and its selection listener reports back to the register fragment.
 */
package signuplisteners

import android.view.View
import app.fragments.account.CenterSelectionListener
import app.fragments.account.RegisterFragment
import app.register.centers.CentersFragment
import com.zalnerix.common.entities.api.register.centers.CentersToRegister

/** The sign-up form's center field: opens the centers to pick one. */
class CenterSelectorListener(
    private val centers: CentersToRegister,
    private val fragment: RegisterFragment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The kind passed to the constructor is not used here.
     */
    override fun onClick(v: View?) {
        val dialog = CentersFragment()
        dialog.centers = centers
        dialog.centersAdapter = CenterSelectionListener(fragment)
        // Using the child fragment manager ties the dialog to the register fragment's lifecycle,
        // and the tag names it within that manager.
        dialog.show(fragment.childFragmentManager, "CENTERS_TO_REGISTER")
    }
}
