/*
 * Navigates only when the current destination can take the action.
 */
package uikit

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object NavigationHelper {
    /** Navigates only when the current destination offers the action, so a repeated event does nothing. */
    @JvmStatic
    fun safeNavigate(navController: NavController, directions: NavDirections) {
        // With no current destination, as before a graph is set, the safe call yields null and
        // nothing navigates.
        if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
    }
}
