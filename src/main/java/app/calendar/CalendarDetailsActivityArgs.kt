/*
 * Rebuilds the calendar details screen's navigation arguments from a Bundle. Only logType is
 * required, and a missing key throws IllegalArgumentException. Session, exercise and both image
 * URLs fall back to null when their keys are absent. The class loader is set before any read so
 * the bundle can unparcel the app's own Session and Exercise types.
 */
package app.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

/**
 * The null defaults for the optional fields match what fromBundle produces for absent keys, so
 * both paths build equal instances.
 */
data class CalendarDetailsActivityArgs(
    val logType: Int,
    val session: Session? = null,
    val exercise: Exercise? = null,
    val urlImage: String? = null,
    val urlImageBackground: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarDetailsActivityArgs {
            // Without this loader, unmarshalling a stored Session or Exercise could fail to
            // resolve those classes.
            bundle.setClassLoader(CalendarDetailsActivityArgs::class.java.classLoader)
            val __logType: Int
            // containsKey is needed because getInt returns 0 for a missing key, which would look
            // like a real log type instead of raising the error.
            if (bundle.containsKey("logType")) {
                __logType = bundle.getInt("logType")
            } else {
                throw IllegalArgumentException("Required argument \"logType\" is missing and does not have an android:defaultValue")
            }
            var __session: Session?
            if (bundle.containsKey("session")) {
                // The check runs on the class at runtime, so a type that is neither Parcelable nor
                // Serializable throws even when the key holds a value.
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) || Serializable::class.java.isAssignableFrom(
                        Session::class.java
                    )
                ) {
                    // bundle.get returns Any?, so a value stored under "session" with another type
                    // fails this cast with ClassCastException, while a stored null gives null.
                    __session = bundle.get("session") as Session?
                } else {
                    throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __session = null
            }
            var __exercise: Exercise?
            if (bundle.containsKey("exercise")) {
                if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) || Serializable::class.java.isAssignableFrom(
                        Exercise::class.java
                    )
                ) {
                    __exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __exercise = null
            }
            val __urlImage: String?
            if (bundle.containsKey("urlImage")) {
                // A key that is present but mapped to null yields null, the same as an absent key.
                __urlImage = bundle.getString("urlImage")
            } else {
                __urlImage = null
            }
            val __urlImageBackground: String?
            if (bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                __urlImageBackground = null
            }
            // The arguments are positional and must stay in constructor order.
            return CalendarDetailsActivityArgs(
                __logType,
                __session,
                __exercise,
                __urlImage,
                __urlImageBackground
            )
        }
    }
}
