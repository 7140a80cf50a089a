/*
 * Navigation action that carries one value under the key "data", the same key that
 * RegisterActivityLogsInCalendarDetailsFragmentArgs.fromBundle requires and reads back.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsFragment(val data: RegisterInCalendarDetailsData) : NavDirections {

    override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable. If the type implements neither, the
            // exception is thrown each time arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
