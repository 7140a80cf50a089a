/*
 * Shows the first of three sign-up steps, which asks for gender. onCreateView binds the layout,
 * and onViewCreated then fills the header and passes the male, female and why-need-data taps to
 * listener objects built from this fragment and a number. The toolbar back button pops the back
 * stack.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.proyecto.sportcentinela.R
import layouts.FragmentStepsGenderBinding
import steps.StepsGenderViewModel
import app.center.listeners.DispatchingClickListener
import ui.listeners.AddElementClickListener
import ui.listeners.SwitchClickListener

class StepsGenderFragment : Fragment() {

    companion object {
        const val INITIAL_STEP = 0
    }

    /**
     * Public navigation arguments for this screen, read through navArgs on first access.
     */
    val viewModel by navArgs<StepsGenderViewModel>()
    lateinit var navController: NavController
    private lateinit var binding: FragmentStepsGenderBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Passes 1 and 3 as format arguments; the 1 comes from INITIAL_STEP + 1 with INITIAL_STEP
        // at 0.
        binding.headerComponent.headerDoubleTextBinding.subtitleText.text = getString(
            R.string.txt_steps_sign_up,
            INITIAL_STEP + 1,
            3
        )
        binding.headerComponent.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_are_you_gender)
        binding.btnLoginGenderMale.setOnClickListener(DispatchingClickListener(this, 26))
        binding.btnLoginGenderFemale.setOnClickListener(AddElementClickListener(this, 21))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.tvLoginWhyNeedData.setOnClickListener(SwitchClickListener(this, 21))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(
            R.layout.fragment_steps_gender,
            container,
            false
        )

        val binding = FragmentStepsGenderBinding.bind(root)


        // Stored here because onViewCreated, called after this, reads the lateinit binding.
        this.binding = binding
        return binding.root
    }

}
