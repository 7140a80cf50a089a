/*
 * Builds the navigation action that opens the log details, wrapping the
 * RegisterInCalendarDetailsData it passes along.
 */
package calendarnav

import app.calendar.navigation.ActionToRegisterLogsInCalendarDetailsFragment
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

object RegisterActivityLogsInCalendarFragmentDirections {
    fun actionToRegisterLogsInCalendarDetailsFragment(data: RegisterInCalendarDetailsData) =
        ActionToRegisterLogsInCalendarDetailsFragment(data)
}
