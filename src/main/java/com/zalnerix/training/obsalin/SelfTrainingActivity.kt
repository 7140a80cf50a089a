/*
 * Hosts the self-training navigation graph in a NavHostFragment.
 */
package com.zalnerix.training.obsalin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.sportcentinela.R

/** Self-training (ObsaLin): the templates, a template's sessions and exercises. */
class SelfTrainingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_nav_host)
        // On recreation the nav host restores its own graph and back stack, and setting the graph
        // again would reset them to the start.
        if (savedInstanceState != null) return
        (supportFragmentManager.findFragmentById(R.id.calendar_nav_host) as NavHostFragment).navController
            .setGraph(R.navigation.obsalin_graph)
    }
}
