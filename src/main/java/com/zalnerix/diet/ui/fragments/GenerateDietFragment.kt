/*
 * Collects the member's birthdate and sends the diet request through DietViewModel. showBirthdate
 * writes the date to tvBirthdate and rebinds the picker's listener to that date, both at start and
 * from dateSetListener, so the text and the picker stay in step. The button shows a loading frame
 * and sends the shown text; requestLiveData then hides the frame and either finishes the activity,
 * shows a dialog or shows an error toast.
 */
package com.zalnerix.diet.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.clicks.ActionClickListener
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.FragmentGenerateDietBinding
import diet.DietViewModel
import dialogs.InfoDialogArgs
import dialogs.InfoDialogCallback
import dialogs.InfoDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.AddElementClickListener
import ui.listeners.SwitchClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asking for a diet from the member's birthdate (its date picker is ActionClickListener 7). Where
 * the center lets members make their own, it is made at once and this screen closes; else the
 * nutritionist gets the request. Back is AddElementClickListener 13, close SwitchClickListener 12.
 */
class GenerateDietFragment : Fragment() {
    companion object {
        const val STABLE = 0
        const val REQUEST_CODE = 0
    }

    val viewModel: DietViewModel by viewModel()
    lateinit var binding: FragmentGenerateDietBinding

    /**
     * The picker's month starts at 0, hence month + 1: year 1990, month 0, day 5 shows as
     * 1990-01-05. Locale.ROOT keeps the digits ASCII whatever the device language.
     */
    @JvmField
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        showBirthdate(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateDietBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarComponent.setTitle(getString(R.string.txt_generate_diet_title))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(AddElementClickListener(this, 13))
        binding.toolbarComponent.toolbarBinding.btnClose.setOnClickListener(SwitchClickListener(this, 12))
        binding.toolbarComponent.toolbarBinding.primaryButton.visibility = View.GONE
        // The picker opens on the birthdate shown, so one always is (today while none is stored).
        showBirthdate(viewModel.birthdate().ifEmpty { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) })
        binding.btnGenerateDiet.setOnClickListener {
            // Covers the screen until requestLiveData answers; every branch of the observer hides
            // it.
            binding.frameLoading.visibility = View.VISIBLE
            // The date shown is what the request sends, so whatever showBirthdate last wrote is
            // the birthdate used.
            viewModel.requestDiet(binding.tvBirthdate.text.toString())
        }
        viewModel.requestLiveData.observe(viewLifecycleOwner) { generated ->
            binding.frameLoading.visibility = View.GONE
            // true means the diet was made at once, false that the request went to the
            // nutritionist, and null that the request failed.
            when (generated) {
                true -> requireActivity().finish()
                // The dialog lives in childFragmentManager, and its accept closes the activity
                // just as the true branch does.
                false -> InfoDialogFragment().apply {
                    args = InfoDialogArgs(
                        this@GenerateDietFragment.getString(R.string.txt_diet_requested_title),
                        this@GenerateDietFragment.getString(R.string.txt_diet_requested_message),
                        this@GenerateDietFragment.getString(R.string.txt_ok),
                        object : InfoDialogCallback {
                            override fun onAccept() {
                                requireActivity().finish()
                            }
                        }
                    )
                }.show(childFragmentManager, "DIET_REQUESTED_DIALOG")
                // The screen stays open, so the member can press the button again.
                null -> Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showBirthdate(birthdate: String) {
        binding.tvBirthdate.text = birthdate
        // A new listener holding this date replaces the old one, so the picker opens on the date
        // shown.
        binding.tvBirthdate.setOnClickListener(ActionClickListener(this, birthdate, 7))
    }
}
