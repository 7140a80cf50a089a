/*
 * Wraps the force-sign-off action id in a NavDirections with no arguments, ready for
 * NavController.navigate; the private constructor leaves the companion as the only way in.
 */
package com.zalnerix.settings.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

/** Safe Args directions of the settings graph's global actions. */
class MetaSettingsFragmentDirections private constructor() {
    companion object {
        /** Back to the sign-in, when the session is no longer valid. */
        fun commonActionForceSignOff(): NavDirections = ActionOnlyNavDirections(R.id.common_action_force_sign_off)
    }
}
