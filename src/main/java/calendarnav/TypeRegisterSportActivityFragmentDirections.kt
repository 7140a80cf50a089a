/*
 * Builds a new NavDirections on each call for the action to the log list. It carries the
 * sub-filter id and the day under the keys subFilterId and timeInMillis.
 */
package calendarnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

object TypeRegisterSportActivityFragmentDirections {
    fun actionToRegisterActivityLogsInCalendarFragment(subFilterId: Int, timeInMillis: Long): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_register_activity_logs_in_calendar_fragment
        override val arguments = Bundle().apply {
            putInt("subFilterId", subFilterId)
            putLong("timeInMillis", timeInMillis)
        }
    }
}
