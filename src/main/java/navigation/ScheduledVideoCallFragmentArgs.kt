/*
 * Rebuilds a fragment's navigation arguments from a Bundle that must hold a non-null
 * bookingAction. fromBundle sets the class loader, requires the key, checks that BookingAction is
 * Parcelable or Serializable, and rejects a null value. Any failure throws, so a built holder
 * never carries a null booking.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class ScheduledVideoCallFragmentArgs(
    val bookingAction: BookingAction
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallFragmentArgs {
            // The class loader must be set before get so that a Parcelable BookingAction can be
            // unparceled.
            bundle.classLoader = ScheduledVideoCallFragmentArgs::class.java.classLoader
            val __bookingAction : BookingAction?
            if (bundle.containsKey("bookingAction")) {
                // This is a runtime type check; a BookingAction that is neither type makes every
                // call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    __bookingAction = bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Present-but-null fails with a different message than a missing key, so the two
                // cases can be told apart in logs.
                if (__bookingAction == null) {
                    throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            return ScheduledVideoCallFragmentArgs(__bookingAction)
        }
    }
}
