/*
 * Loads the professional_for_new_chat_graph into its layout's nav host and hands the category
 * argument it was started with to the graph's start destination.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import chatargs.ProfessionalForNewChatActivityArgs
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.databinding.ActivityProfessionalForNewChatBinding

class ProfessionalForNewChatActivity : BaseActivity() {

    private val navArgs: ProfessionalForNewChatActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfessionalForNewChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // setGraph replaces any graph the host already had and opens its start destination with
        // this bundle, so the key category must match the argument name declared there.
        navHostFragment.navController.setGraph(
            R.navigation.professional_for_new_chat_graph,
            bundleOf("category" to navArgs.category)
        )
    }
}
