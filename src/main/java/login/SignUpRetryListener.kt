/*
 * Try again on the sign-up error dialog reruns the same handler as the Accept button.
 */
package login

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import dialogs.ResultDialogFragment

/** The sign-up failed: Try again registers once more. */
class SignUpRetryListener(private val fragment: SignUpTermsConditionsFragment) : ResultDialogFragment.Listener {
    override fun onClick() = fragment.onAcceptClick()
}
