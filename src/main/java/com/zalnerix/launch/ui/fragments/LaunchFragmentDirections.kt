/*
 * Builds the two argument-less navigation actions out of the launch screen, to app update and to
 * the center list. Each one only wraps its action id.
 */
package com.zalnerix.launch.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

/**
 * The private constructor means only the companion's factory functions are used, never an
 * instance.
 */
class LaunchFragmentDirections private constructor() {
    companion object {
        fun actionLaunchFragmentToAppUpdateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchFragment_to_appUpdateFragment)

        fun actionLaunchFragmentToCenterGymListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchFragment_to_centerGymListFragment)
    }
}
