/*
 * Holds the single required navigation argument for the induction assistant screen and rebuilds it
 * from a Bundle. fromBundle sets the bundle's class loader, then rejects three cases, each with
 * its own exception: a missing key, a type that is neither Parcelable nor Serializable, and a null
 * value.
 */
package app.induction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import java.io.Serializable

data class InductionAssistantActivityArgs(
    val inductionConfigData: InductionAssistantConfigData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionAssistantActivityArgs {
            // Without this class's loader, the bundle may fail to unmarshal the app's own
            // InductionAssistantConfigData.
            bundle.classLoader = InductionAssistantActivityArgs::class.java.classLoader
            val __inductionConfigData : InductionAssistantConfigData?
            if (bundle.containsKey("inductionConfigData")) {
                // The test is on the class, not the stored value. So in a given build either every
                // call passes it or every call with the key present throws.
                if (Parcelable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java) || Serializable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
                    __inductionConfigData = bundle.get("inductionConfigData") as InductionAssistantConfigData?
                } else {
                    throw UnsupportedOperationException(InductionAssistantConfigData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__inductionConfigData == null) {
                    throw IllegalArgumentException("Argument \"inductionConfigData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inductionConfigData\" is missing and does not have an android:defaultValue")
            }
            return InductionAssistantActivityArgs(__inductionConfigData)
        }
    }
}
