/*
 * Forwards the dialog's click to the fragment's view model, which starts the deletion; nothing is
 * checked here.
 */
package app.zalnerix.observers

import com.zalnerix.settings.ui.DeleteAccountSettingsFragment
import dialogs.ResultDialogFragment

/** The deletion's confirmation: yes deletes the account. */
class DeleteAccountListener(private val fragment: DeleteAccountSettingsFragment) : ResultDialogFragment.Listener {
    override fun onClick() = fragment.viewModel.deleteAccount()
}
