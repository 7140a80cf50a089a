/*
 * Rebuilds two required strings, roomToken and roomId, from a navigation Bundle. Each key must be
 * present and non-null, otherwise fromBundle throws IllegalArgumentException naming that key.
 * roomToken is checked first, so a bundle missing both keys reports roomToken.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoCallFragmentArgs(
    val roomToken: String,
    @JvmField val roomId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallFragmentArgs {
            bundle.classLoader = VideoCallFragmentArgs::class.java.classLoader
            val __roomToken : String?
            if (bundle.containsKey("roomToken")) {
                __roomToken = bundle.getString("roomToken")
                if (__roomToken == null) {
                    throw IllegalArgumentException("Argument \"roomToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomToken\" is missing and does not have an android:defaultValue")
            }
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return VideoCallFragmentArgs(__roomToken, __roomId)
        }
    }
}
