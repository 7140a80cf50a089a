/*
 * Handles the dialog's button once the e-mail is verified. It restarts LaunchActivity in a fresh
 * task and finishes the current activity.
 */
package signup

import android.content.Intent
import com.zalnerix.launch.ui.LaunchActivity
import com.zalnerix.login.fragment.VerifyEmailFragment
import dialogs.ResultDialogFragment

/** The e-mail is verified: the launch starts over and takes the member on from the session. */
class VerifyEmailNextAction(private val fragment: VerifyEmailFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        // A fragment that is no longer attached has no activity, and then the click does nothing.
        val activity = fragment.activity ?: return
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so the launch
        // screen is the only one left.
        activity.startActivity(
            Intent(activity, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
