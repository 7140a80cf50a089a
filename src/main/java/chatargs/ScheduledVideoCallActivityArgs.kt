/*
 * Rebuilds the scheduled call screen's argument from a Bundle, and throws IllegalArgumentException
 * when "bookingAction" is absent.
 */
package chatargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction

/** ScheduledVideoCallActivity's argument: the booked call. */
data class ScheduledVideoCallActivityArgs(val bookingAction: BookingAction) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallActivityArgs {
            bundle.classLoader = ScheduledVideoCallActivityArgs::class.java.classLoader
            // The cast is to a nullable type, so a missing key reaches the elvis throw and not a
            // NullPointerException; a value of another class still fails the cast.
            val bookingAction = bundle.getSerializable("bookingAction") as BookingAction?
                ?: throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            return ScheduledVideoCallActivityArgs(bookingAction)
        }
    }
}
