/*
 * When the user accepts the info dialog, this starts the profile fragment's permission request
 * with the permissions that the fragment exposes.
 */
package app.profile.progress

import dialogs.InfoDialogCallback
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class ProfileActionCallback(val profileFragment: MainProfileFragment) : InfoDialogCallback {

    override fun onAccept() {
        profileFragment.permissionsLauncher.launch(profileFragment.permissions)
    }

}
