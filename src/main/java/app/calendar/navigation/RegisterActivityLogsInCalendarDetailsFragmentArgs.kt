/*
 * Reads the single required "data" value back from a destination's Bundle. It exposes that value
 * under two field names, data and model, which are the same reference.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class RegisterActivityLogsInCalendarDetailsFragmentArgs(
    @JvmField val data: RegisterInCalendarDetailsData
) : NavArgs {
    /** The same data, under the name the save button's handler reads. */
    @JvmField val model: RegisterInCalendarDetailsData = data


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarDetailsFragmentArgs {
            // Set first, so a Parcelable value can be recreated with the app's classes when it is
            // read.
            bundle.classLoader =
                RegisterActivityLogsInCalendarDetailsFragmentArgs::class.java.classLoader

            val data: RegisterInCalendarDetailsData?
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java) && !Serializable::class.java.isAssignableFrom(
                    RegisterInCalendarDetailsData::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    RegisterInCalendarDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A stored null is rejected below. A value of another type fails the cast with
                // ClassCastException.
                data =
                    bundle.get("data") as RegisterInCalendarDetailsData?
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            }
            return RegisterActivityLogsInCalendarDetailsFragmentArgs(data)
        }

    }
}
