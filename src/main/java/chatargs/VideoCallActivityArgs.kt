/*
 * Rebuilds the video call screen's arguments from a Bundle; the two room strings are required, and
 * each missing one raises IllegalArgumentException.
 */
package chatargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** VideoCallActivity's arguments: the room, the member's token for it, and whether the call is 1:1. */
data class VideoCallActivityArgs(
    val roomToken: String,
    val roomId: String,
    val isOneToOne: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallActivityArgs {
            bundle.classLoader = VideoCallActivityArgs::class.java.classLoader
            // The token is checked before the id, so when both are missing the message names
            // roomToken.
            val roomToken = bundle.getString("roomToken")
                ?: throw IllegalArgumentException("Required argument \"roomToken\" is missing and does not have an android:defaultValue")
            val roomId = bundle.getString("roomId")
                ?: throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            // getBoolean's fallback of true matches the constructor default, so a Bundle without
            // "isOneToOne" gives a one-to-one call.
            return VideoCallActivityArgs(roomToken, roomId, bundle.getBoolean("isOneToOne", true))
        }
    }
}
