/*
 * Rebuilds the three destination arguments from a Bundle and fails fast when any key is absent.
 * Each key is checked in order: session, urlImage, urlImageBackground. The first one missing
 * throws. The key names match the ones NavToCalendarSessionDetails writes.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class CalendarExerciseListDetailsFragmentArgs(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarExerciseListDetailsFragmentArgs {
            // Sets the class loader before any value is read, so a Parcelable Session can be
            // recreated with the app's own classes.
            bundle.classLoader = CalendarExerciseListDetailsFragmentArgs::class.java.classLoader

            val session: Session?
            if (!bundle.containsKey("session")) {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Session::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Session::class.java)) {
                throw UnsupportedOperationException(Session::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // If the stored value is of another type, the cast throws ClassCastException.
                session = bundle.get("session") as Session?
                if (session == null) {
                    throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                }
            }

            // The key is required even though the value may be null. A Bundle where "urlImage" was
            // put as null passes the check and yields null here.
            val urlImage: String?
            if (!bundle.containsKey("urlImage")) {
                throw IllegalArgumentException("Required argument \"urlImage\" is missing and does not have an android:defaultValue")
            } else {
                urlImage = bundle.getString("urlImage")
            }

            val urlImageBackground: String?
            if (!bundle.containsKey("urlImageBackground")) {
                throw IllegalArgumentException("Required argument \"urlImageBackground\" is missing and does not have an android:defaultValue")
            } else {
                urlImageBackground = bundle.getString("urlImageBackground")
            }

            // Reached only after all three keys are present and session is non-null.
            return CalendarExerciseListDetailsFragmentArgs(session, urlImage, urlImageBackground)
        }

    }
}
