/*
 * On the dialog's click, runs the host activity's back handling; a detached fragment has no
 * activity, so nothing happens.
 */
package app.zalnerix.observers

import com.zalnerix.settings.ui.DataAccessSettingsFragment
import dialogs.ResultDialogFragment

/** Closing the password's success dialog leaves the access data screen. */
class PasswordUpdatedListener(private val fragment: DataAccessSettingsFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
