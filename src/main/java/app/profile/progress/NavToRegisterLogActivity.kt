/*
 * Builds the navigation request for the register log screen and passes one time value in
 * milliseconds.
 */
package app.profile.progress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

/**
 * When no time is given, the value is -1. It is always written under "timeInMillis".
 */
data class NavToRegisterLogActivity(val timeInMillis: Long = -1) : NavDirections {
    override val actionId: Int = R.id.nav_to_register_log_activity

    override val arguments: Bundle
        get() = Bundle().apply {
        putLong("timeInMillis", timeInMillis)
    }
}
