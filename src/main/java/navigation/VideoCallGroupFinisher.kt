/*
 * When the info dialog is accepted, finishes the fragment's activity, and does nothing if the
 * fragment has no activity.
 */
package navigation

import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import dialogs.InfoDialogCallback

class VideoCallGroupFinisher(private val fragment: VideoCallGroupFragment) : InfoDialogCallback {
    override fun onAccept() {
        fragment.activity?.finish()
    }
}
