/*
 * Holds one required BookingAction; fromBundle rebuilds the holder from a Bundle.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction

/** The external activity's argument: the diary activity it shows, under "bookingAction". */
data class ExternalActivityArgs(val activity: BookingAction) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalActivityArgs {
            // The class loader is set before reading so that the serialized BookingAction class
            // can be resolved.
            bundle.classLoader = ExternalActivityArgs::class.java.classLoader
            // A missing or null entry throws IllegalArgumentException, and an entry of another
            // type fails the cast with ClassCastException.
            @Suppress("DEPRECATION")
            val activity = bundle.getSerializable("bookingAction") as BookingAction?
                ?: throw IllegalArgumentException("Required argument \"bookingAction\" is missing")
            return ExternalActivityArgs(activity)
        }
    }
}
