/*
 * Loads the member's personal data behind a loading dialog that is shown as soon as the view
 * exists. The data arrives on personalDataLiveData and is handled by a ResultCallback. Errors
 * reach two observers: one hides the dialog and one dispatches the error.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks2.ClickDispatcher
import app.clicks2.ResultCallback
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.PersonalInformationBinding
import viewmodels.PersonalInformationViewModel

/** The member's personal data, as the server has it. */
class PersonalInformationSettingsFragment : Fragment() {

    lateinit var binding: PersonalInformationBinding
    val viewModel: PersonalInformationViewModel by viewModel()
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalInformationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_personal_information))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(this, 5))
        // The dialog is shown before the observers are added, so it is already up when any result
        // or error arrives.
        loadingDialog = LoadingDialog(childFragmentManager).apply { show() }
        viewModel.personalDataLiveData.observe(viewLifecycleOwner, ResultCallback(this, 5))
        // Two observers share errorLiveData. This one only hides the dialog and leaves handling
        // the error to the dispatcher below.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { loadingDialog?.hide() }
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val STABLE = 0
        const val `$r8$clinit` = 0
    }
}
