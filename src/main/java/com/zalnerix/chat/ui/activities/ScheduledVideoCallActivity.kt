/*
 * Puts the scheduled_video_call_graph into its layout's nav host and passes on its bookingAction
 * argument as the start destination's argument.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import chatargs.ScheduledVideoCallActivityArgs
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.databinding.ActivityScheduledVideoCallBinding

class ScheduledVideoCallActivity : BaseActivity() {

    private val navArgs: ScheduledVideoCallActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScheduledVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // findFragmentById can only return the host once setContentView has inflated the layout
        // that contains it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // The key bookingAction must match the argument name declared on the graph's start
        // destination, since the bundle becomes that destination's arguments.
        navHostFragment.navController.setGraph(
            R.navigation.scheduled_video_call_graph,
            bundleOf(
                "bookingAction" to navArgs.bookingAction
            )
        )
    }
}
