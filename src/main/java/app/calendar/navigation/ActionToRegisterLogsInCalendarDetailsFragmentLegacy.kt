/*
 * Same navigation action as ActionToRegisterLogsInCalendarDetailsFragment, with the same id and
 * the same "data" key. As a separate data class, it never equals an instance of that class, even
 * when the data is the same.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsFragmentLegacy(val data: RegisterInCalendarDetailsData) : NavDirections {

    /**
     * This id matches the non-legacy class, so both classes lead to the same destination, and that
     * destination receives an identical Bundle.
     */
    override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The Bundle is rebuilt on each read of arguments. Parcelable wins when the type
            // implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    // Printed under the navigation action's name, not this class's
    override fun toString(): String = "ActionToRegisterLogsInCalendarDetailsFragment(data=$data)"
}
