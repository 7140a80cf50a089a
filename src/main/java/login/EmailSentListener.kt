/*
 * Goes back to the login after the reset mail's result dialog, and does nothing when the fragment
 * has no activity.
 */
package login

import com.zalnerix.login.fragment.ResetPasswordFragment
import dialogs.ResultDialogFragment

/** The reset mail went out: back to the login. */
class EmailSentListener(private val fragment: ResetPasswordFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
