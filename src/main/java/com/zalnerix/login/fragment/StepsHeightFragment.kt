/*
 * Shows the height step of sign-up. It sets the header texts and uses the center token in
 * StepsHeightArgs to choose between the centimeter field and the imperial group. Next, back and
 * the why-this-data link go to listener classes that hold this fragment. showHeightError puts the
 * invalid-height message on the field that matches the unit system.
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
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.register.databinding.StepsHeightBinding
import com.proyecto.sportcentinela.R
import steps.StepsHeightArgs
import ui.listeners.AddElementClickListener

/** Sign-up step 3: the height, in centimeters or, for imperial centers, feet and inches. */
class StepsHeightFragment : Fragment() {
    /**
     * Despite the name, this holds the lazily read navigation arguments. Its centerToken decides
     * the unit system in both onViewCreated and showHeightError.
     */
    val viewModel by navArgs<StepsHeightArgs>()
    lateinit var binding: StepsHeightBinding
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StepsHeightBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.headerComponent.headerDoubleTextBinding.subtitleText.text = getString(R.string.txt_steps_sign_up, 3, 3)
        binding.headerComponent.headerDoubleTextBinding.titleText.text = getString(R.string.txt_height_question)
        // The layout shows centimeters by default; only imperial centers swap to the imperial
        // group here.
        if (viewModel.centerToken.isImperialMetric()) {
            binding.centimetersLayout.visibility = View.GONE
            binding.imperialGroup.visibility = View.VISIBLE
        }
        binding.btnNext.setOnClickListener(ClickDispatcher(this, 17))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(DispatchingClickListener(this, 27))
        binding.tvLoginWhyNeedData.setOnClickListener(AddElementClickListener(this, 22))
    }

    fun showHeightError() {
        val error = getString(R.string.txt_height_not_valid)
        // The same isImperialMetric test as in onViewCreated is used, so the error lands on
        // feetLayout for imperial centers and on centimetersLayout otherwise, matching what is
        // visible.
        if (viewModel.centerToken.isImperialMetric()) binding.feetLayout.error = error else binding.centimetersLayout.error = error
    }

    companion object {
        const val CLASS_INIT = 0
        const val STABLE = 0
    }
}
