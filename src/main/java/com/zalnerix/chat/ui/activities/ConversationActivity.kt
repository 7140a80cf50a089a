/*
 * Fills its layout's nav host with the conversation graph and forwards the conversation and staff
 * category arguments it was started with to that graph's start destination.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import chatargs.ConversationActivityArgs
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.databinding.ActivityConversationBinding

class ConversationActivity : BaseActivity() {

    private val navArgs: ConversationActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is only found after setContentView has inflated the layout, and the cast
        // fails if fragment_navHost is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // The bundle keys conversation and staffcategory must match the argument names declared on
        // the graph's start destination.
        navHostFragment.navController.setGraph(
            R.navigation.conversation_graph,
            bundleOf(
                "conversation" to navArgs.conversation,
                "staffcategory" to navArgs.staffCategory
            )
        )
    }
}
