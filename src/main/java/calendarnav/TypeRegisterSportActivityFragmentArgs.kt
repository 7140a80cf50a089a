/*
 * Reads the log day from a navigation Bundle. A missing timeInMillis gives -1, a value that
 * CalendarViewModel's logDate treats as no date, like anything not above 0.
 */
package calendarnav

import android.os.Bundle
import androidx.navigation.NavArgs

/** The day to log on, from the register-log activity; -1 when none was given. */
data class TypeRegisterSportActivityFragmentArgs(val timeInMillis: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TypeRegisterSportActivityFragmentArgs(bundle.getLong("timeInMillis", -1L))
    }
}
