/*
 * Builds the navigation request for the calendar details screen. It pairs the action id with a
 * Bundle that holds a log type, an optional session, an optional exercise and two optional image
 * URLs.
 */
package app.profile.progress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

/**
 * Each property becomes one Bundle entry under a key of the same name. Both image URLs and the
 * session and exercise objects may be null.
 */
data class NavToCalendarDetails(
    val logType: Int,
    val session: Session?,
    val exercise: Exercise?,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.nav_to_calendar_details

    /**
     * The Bundle is rebuilt on every read, so it always reflects the current property values.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
     putInt("logType", logType)
     // Session is written with putParcelable if its class implements Parcelable, and with
     // putSerializable only if it does not. If it implements neither, the "session" key is left
     // out of the Bundle and no error is raised. A null session is still stored, as a null value
     // under the key.
     if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
         putParcelable("session", session as Parcelable?)
     } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
         putSerializable("session", session as Serializable?)
     }
     // Exercise follows the same order of checks as Session, so an Exercise class that is neither
     // Parcelable nor Serializable leaves out the "exercise" key.
     if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
         putParcelable("exercise", exercise as Parcelable?)
     } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
         putSerializable("exercise", exercise as Serializable?)
     }
     putString("urlImage", urlImage)
     putString("urlImageBackground", urlImageBackground)
  }
}
