/*
 * Hosts the multi-step sign-up flow. It inflates the layout, then reads the registration data and
 * center info from its navigation arguments and forwards them to the gender step of the nested
 * navigation graph.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import base.BaseActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.login.databinding.ActivityMainStepsSignUpBinding
import directions.StepsBlankToGenderDirections
import navigation.SignUpArgs

class MainStepsSignUpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainStepsSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, since findNavController looks up the nav host inside the
        // content view.
        binding.initNavComponent()
    }

    private fun ActivityMainStepsSignUpBinding.initNavComponent() {
        val navController = findNavController(R.id.fragment_nav_host_sign_up)
        val registerData: RegisterData = args.registerData
        val centerInfo: CenterRegisterInfo = args.centerInfo
        val directions = StepsBlankToGenderDirections(registerData, centerInfo)
        // Only navigate when the current destination offers the gender step action
        if (navController.currentDestination?.getAction(R.id.action_steps_blank_fragment_to_steps_gender) != null) {
            navController.navigate(directions)
        }
    }
    /**
     * Resolved lazily from the activity's intent extras on first use, which happens in
     * initNavComponent after setContentView.
     */
    private val args: SignUpArgs by navArgs()

}
