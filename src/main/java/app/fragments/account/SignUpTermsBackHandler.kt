/*
 * Dialog listener that sends the terms-and-conditions sign-up screen back when the result dialog
 * is clicked.
 */
package app.fragments.account

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import dialogs.ResultDialogFragment

class SignUpTermsBackHandler(private val fragment: SignUpTermsConditionsFragment) :
    ResultDialogFragment.Listener {

    override fun onClick() {
        fragment.navigateBack()
    }
}
