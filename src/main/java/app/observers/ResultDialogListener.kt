/*
 * On the dialog's click, presses back in the fragment's activity; a detached fragment has no
 * activity, so nothing happens.
 */
package app.observers

import com.zalnerix.settings.ui.DataDownloadSettingsFragment
import dialogs.ResultDialogFragment

/** Closing the data download's confirmation leaves its screen. */
class ResultDialogListener(private val fragment: DataDownloadSettingsFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
