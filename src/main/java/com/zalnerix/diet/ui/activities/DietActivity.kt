/*
 * Hosts the diet flow in nav_host_diet and picks its start destination before setting the graph,
 * so the chosen start is the first screen shown.
 */
package com.zalnerix.diet.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.proyecto.sportcentinela.R

/** Asking for a diet: from the consent when the "lopd" extra says it is missing, else from the request. */
class DietActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diet)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_diet) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.diet_graph)
        // A missing extra counts as true and keeps the graph's own start destination; only an
        // explicit false starts at generateDietFragment.
        if (!intent.getBooleanExtra("lopd", true)) graph.setStartDestination(R.id.generateDietFragment)
        navController.graph = graph
    }
}
