/*
 * Starts VideoCallActivity for the room id passed in, with the room's access token (empty when
 * missing) and a one-to-one flag that is always true. Nothing starts when the fragment has no
 * context, such as when it is detached.
 */
package callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/** Joining the video room of a conversation's card: a 1:1 call with the professional. */
class VideoCallPrimaryAction(private val fragment: ConversationFragment, private val roomActive: RoomActive) : (String) -> Unit {
    override fun invoke(idRoom: String) {
        val context = fragment.context ?: return
        fragment.startActivity(
            Intent(context, VideoCallActivity::class.java).putExtras(
                bundleOf("roomToken" to roomActive.accessToken.orEmpty(), "roomId" to idRoom, "isOneToOne" to true)
            )
        )
    }
}
