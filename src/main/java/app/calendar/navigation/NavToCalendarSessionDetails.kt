/*
 * Navigation action carrying a Session and two image URL strings. It writes the keys that
 * CalendarExerciseListDetailsFragmentArgs.fromBundle requires.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class NavToCalendarSessionDetails(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavDirections {

    override val actionId: Int = R.id.nav_to_calendar_session_details
    override val arguments: Bundle
        get() = Bundle().apply {
            // Session is stored as a Parcelable when it is one, otherwise as a Serializable. If it
            // is neither, every read of arguments throws before the URLs are added.
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                putParcelable("session", session as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                putSerializable("session", session as Serializable)
            } else {
                throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString still stores the key when the value is null. A null urlImage or
            // urlImageBackground therefore passes fromBundle's containsKey checks and is read back
            // as null.
            putString("urlImage", urlImage)
            putString("urlImageBackground", urlImageBackground)
        }
}
