/*
 * Rebuilds two primitive destination arguments from a Bundle. Both keys are required, and a
 * missing one throws instead of falling back to a default.
 */
package app.calendar.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterActivityLogsInCalendarFragmentArgs(
    val subFilterId: Int,
    val timeInMillis: Long
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarFragmentArgs {
            bundle.classLoader =
                RegisterActivityLogsInCalendarFragmentArgs::class.java.classLoader

            val subFilterId: Int
            // Without this check, getInt would return 0 for a missing key, so an absent argument
            // could not be told apart from a real 0.
            if (!bundle.containsKey("subFilterId")) {
                throw IllegalArgumentException("Required argument \"subFilterId\" is missing and does not have an android:defaultValue")
            } else {
                subFilterId = bundle.getInt("subFilterId")
            }

            val timeInMillis: Long
            // The same check for the Long. A missing "timeInMillis" would otherwise read as 0L,
            // which is the epoch instant.
            if (!bundle.containsKey("timeInMillis")) {
                throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
            }
            // Primitive values cannot be null, so no null check follows. If the key is present,
            // its stored value is read as is.
            timeInMillis = bundle.getLong("timeInMillis")

            return RegisterActivityLogsInCalendarFragmentArgs(subFilterId, timeInMillis)
        }
    }
}
