/*
 * Hosts every health test screen in one navigation graph. On first creation it reads the test type
 * from the launching intent, picks the graph's start destination for that type and sets the graph,
 * passing the same extras on as that destination's arguments. The hosted fragments call back into
 * it to close the screen or to open the settings.
 */
package com.zalnerix.healthtest.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import healthtest.HealthTestActivityArgs

/** A health test, a weighing or the weighing history, opened from the progress tab. */
class HealthTestActivity : BaseActivity() {
    /**
     * Looked up on every access rather than kept, so it is only valid after setContentView has put
     * the host fragment in place.
     */
    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.health_test_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_test)
        // Skipped on recreation because the navigation host restores its own graph and back stack;
        // setting the graph again would send the member back to the start destination.
        if (savedInstanceState == null) {
            // The extras are required, and a launch without them throws here.
            val arguments = HealthTestActivityArgs.fromBundle(intent.extras!!).healthTestArguments
            val graph = navController.navInflater.inflate(R.navigation.health_test_graph)
            // Any type not listed here falls through to the weighing history screen.
            graph.setStartDestination(
                when (arguments.type) {
                    HealthTestArguments.FITQUEST -> R.id.fit_quest
                    HealthTestArguments.FLEXIBILITY -> R.id.flexibility_test
                    HealthTestArguments.STRENGTH -> R.id.strength_test
                    HealthTestArguments.PARQ -> R.id.parq
                    HealthTestArguments.NUTRITIONAL_ANALYSIS -> R.id.nutritional_analysis
                    HealthTestArguments.WEIGH -> R.id.weigh
                    else -> R.id.weighing_history
                }
            )
            navController.setGraph(graph, intent.extras)
        }
    }

    fun onCloseClicked() {
        finish()
    }

    /** A test header's action: the settings, where the units are chosen. */
    fun onActionClick() {
        // The action is resolved from the current destination, so it must be reachable from
        // whichever test screen is showing.
        navController.navigate(R.id.nav_to_settings)
    }

    companion object {
        const val STABLE = 0
    }
}
