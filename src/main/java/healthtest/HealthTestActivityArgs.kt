/*
 * Rebuilds typed navigation arguments from a Bundle that must hold a non-null healthTestArguments
 * value. fromBundle first sets the class loader, then requires the key to be present, the type to
 * be Parcelable or Serializable and the value to be non-null. If any check fails it throws instead
 * of returning, so a built holder always has a value.
 */
package healthtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class HealthTestActivityArgs(
    val healthTestArguments: HealthTestArguments
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthTestActivityArgs {
            // The class loader is set before any read so that a Parcelable of this module's class
            // can be rebuilt from the bundle.
            bundle.classLoader = HealthTestActivityArgs::class.java.classLoader
            val __healthTestArguments : HealthTestArguments?
            if (bundle.containsKey("healthTestArguments")) {
                // A type that is neither Parcelable nor Serializable ends in
                // UnsupportedOperationException, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                    __healthTestArguments = bundle.get("healthTestArguments") as HealthTestArguments?
                } else {
                    throw UnsupportedOperationException(HealthTestArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as firmly as a missing key.
                if (__healthTestArguments == null) {
                    throw IllegalArgumentException("Argument \"healthTestArguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue")
            }
            return HealthTestActivityArgs(__healthTestArguments)
        }
    }
}
