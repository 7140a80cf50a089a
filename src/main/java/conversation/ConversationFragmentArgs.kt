/*
 * Holds the conversation screen's arguments and restores them from its Bundle.
 */
package conversation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/** A conversation's arguments: the conversation, and the kind of professional it was started from. */
data class ConversationFragmentArgs(
    val conversation: ConversationActive,
    val staffcategory: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The class loader is set so the Serializable conversation can be read back with this
            // module's classes.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            // A missing conversation throws IllegalArgumentException; a missing staffcategory just
            // becomes null.
            val conversation = bundle.getSerializable("conversation") as ConversationActive?
                ?: throw IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue")
            return ConversationFragmentArgs(conversation, bundle.getString("staffcategory"))
        }
    }
}
