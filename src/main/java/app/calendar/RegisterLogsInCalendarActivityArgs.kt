/*
 * Rebuilds the register-logs screen's single timeInMillis argument from a Bundle, using -1 when
 * the key is absent.
 */
package app.calendar

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterLogsInCalendarActivityArgs(
    val timeInMillis: Long = -1L
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLogsInCalendarActivityArgs {
            bundle.setClassLoader(RegisterLogsInCalendarActivityArgs::class.java.classLoader)
            val __timeInMillis: Long
            // getLong returns 0 for a missing key, so without this check an absent value would
            // read as 0 instead of the -1L default.
            if (bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
            } else {
                __timeInMillis = -1L
            }
            return RegisterLogsInCalendarActivityArgs(__timeInMillis)
        }
    }
}
