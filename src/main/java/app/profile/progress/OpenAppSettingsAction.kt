/*
 * When the user accepts the info dialog, this opens the system settings page for this app.
 */
package app.profile.progress

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dialogs.InfoDialogCallback
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class OpenAppSettingsAction(private val profileFragment: MainProfileFragment) :
    InfoDialogCallback {

    /**
     * Nothing happens if the fragment is not attached to an activity. FLAG_ACTIVITY_NEW_TASK
     * starts the settings screen in its own task.
     */
    override fun onAccept() {
        val context = profileFragment.activity
        if (context == null) return

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The "package" scheme together with the app's package name picks which app's details page
        // the settings screen shows.
        val uri: Uri = Uri.fromParts("package", profileFragment.activity?.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
