/*
 * Hosts the add-or-replace navigation graph in a single container. The intent's extras become the
 * start destination's arguments.
 */
package com.zalnerix.training.trainingsession

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.sportcentinela.R

/**
 * Hosts the add-or-replace screens, started by ActionToAddOrReplaceActivity with its arguments;
 * they finish it once the workout changed.
 */
class AddOrReplaceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_or_replace)
        // This runs only on first creation. After a recreation the fragment manager restores the
        // host and its back stack, and adding a second host would duplicate them.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.add_or_replace_graph, intent.extras)
            // Being the primary navigation fragment lets the host receive system back presses.
            supportFragmentManager.beginTransaction()
                .replace(R.id.add_or_replace_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
