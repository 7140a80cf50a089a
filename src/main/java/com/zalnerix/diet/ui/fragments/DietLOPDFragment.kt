/*
 * Shows the consent screen of the diet flow. The toolbar gets its title and its back and close
 * actions, its primary button is hidden, and the accept button is handed to a listener. The
 * outcome arrives through DietViewModel's lopdLiveData, which this fragment observes to move on or
 * to show an error.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.center.listeners.DispatchingClickListener
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.FragmentDietLopdBinding
import diet.DietViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.AddElementClickListener

/**
 * The consent to process the member's health data for the diet: accepting it
 * (DispatchingClickListener 14) goes on to ask for the diet; back and close leave
 * (AddElementClickListener 12).
 */
class DietLOPDFragment : Fragment() {
    companion object {
        const val STABLE = 0
    }

    /**
     * Obtained through Koin's viewModel() and scoped to this fragment, so the generate screen gets
     * its own DietViewModel.
     */
    val viewModel: DietViewModel by viewModel()
    lateinit var binding: FragmentDietLopdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDietLopdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarComponent.setTitle(getString(R.string.txt_diet_lopd_title))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(AddElementClickListener(this, 12))
        binding.toolbarComponent.toolbarBinding.btnClose.setOnClickListener(AddElementClickListener(this, 12))
        binding.toolbarComponent.toolbarBinding.primaryButton.visibility = View.GONE
        binding.btnDietLopdAccept.setOnClickListener(DispatchingClickListener(this, 14))
        // true navigates on through action_lopd_to_generate; false keeps the member on this screen
        // with a generic error toast, free to accept again.
        viewModel.lopdLiveData.observe(viewLifecycleOwner) { accepted ->
            if (accepted) {
                findNavController().navigate(R.id.action_lopd_to_generate)
            } else {
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
