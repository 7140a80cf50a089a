/*
 * Rebuilds the conversation screen's arguments from a Bundle, requiring the serialized
 * conversation and leaving the staff category null when it is absent.
 */
package chatargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/** ConversationActivity's arguments (also the chat push's extras). */
data class ConversationActivityArgs(
    val conversation: ConversationActive,
    val staffCategory: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationActivityArgs {
            // Uses this class's loader so getSerializable can resolve the app's own classes when
            // it unparcels the bundle.
            bundle.classLoader = ConversationActivityArgs::class.java.classLoader
            val conversation = bundle.getSerializable("conversation") as ConversationActive?
                ?: throw IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue")
            // The category key is all lower case, "staffcategory", so a value stored under any
            // other casing reads as null.
            return ConversationActivityArgs(conversation, bundle.getString("staffcategory"))
        }
    }
}
