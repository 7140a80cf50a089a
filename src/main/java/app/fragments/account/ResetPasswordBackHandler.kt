/*
 * Dialog listener on the reset-password screen that forwards a dialog click to the hosting
 * activity as a back press.
 */
package app.fragments.account

import com.zalnerix.login.fragment.ResetPasswordFragment
import dialogs.ResultDialogFragment

class ResetPasswordBackHandler(private val resetPasswordFragment: ResetPasswordFragment) :
    ResultDialogFragment.Listener {
    override fun onClick() {
        // If the fragment is no longer attached to an activity, nothing happens.
        resetPasswordFragment.activity?.onBackPressed()
    }
}
