/*
 * Describes navigation along R.id.action_to_conversation_activity, carrying an active conversation
 * and an optional staff category. Each read of arguments builds a fresh Bundle. The conversation
 * is stored as Parcelable when its type allows, otherwise as Serializable, otherwise the read
 * throws.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToConversationActivity(
    val conversation :  ConversationActive,
    val staffcategory :  String? = null
) : NavDirections
{
    override val actionId: Int get() = R.id.action_to_conversation_activity
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java)) {
            result.putParcelable("conversation", this.conversation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
            result.putSerializable("conversation", this.conversation as Serializable)
        } else {
            throw UnsupportedOperationException(ConversationActive::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null category is still written, so the key exists with a null value rather than being
        // absent.
        result.putString("staffcategory", this.staffcategory)
        return result
    }
}
