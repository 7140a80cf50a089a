/*
 * Rebuilds the new-chat screen's single argument from a Bundle, using this class's loader so the
 * serialized category can be resolved.
 */
package chatargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/** ProfessionalForNewChatActivity's argument: the kind of professional whose staff it lists. */
data class ProfessionalForNewChatActivityArgs(val category: ProfessionalCategory?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalForNewChatActivityArgs {
            bundle.classLoader = ProfessionalForNewChatActivityArgs::class.java.classLoader
            // There is no required-key check here: a missing category simply gives null, and no
            // exception is thrown.
            return ProfessionalForNewChatActivityArgs(bundle.getSerializable("category") as ProfessionalCategory?)
        }
    }
}
