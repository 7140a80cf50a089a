/*
 * Declines through the fragment's chat view model, using the room id held in roomActive. The id
 * passed to invoke is ignored.
 */
package callbacks

import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/** Declining the video room of a conversation's card: the member keeps to the chat. */
class VideoCallSecondaryAction(private val fragment: ConversationFragment, private val roomActive: RoomActive) : (String) -> Unit {
    override fun invoke(idRoom: String) {
        fragment.chatViewModel.decline(roomActive.idRoom)
    }
}
