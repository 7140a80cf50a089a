/*
 * Shows the member's onboarding-assistant setting as one switch and turns each tap into a save
 * request. The switch starts from the stored user config. A tap shows the loading dialog and
 * passes the switch's new checked state to setActiveOnBoarding. The outcome is handled by a
 * ResultCallback observing the view model's result live data. The binding is only assigned in
 * onCreateView, so onViewCreated has to run after it.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import app.clicks2.ResultCallback
import assistant.AssistantConfigBinding
import com.proyecto.sportcentinela.R
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.AssistantConfigViewModel

/** Turns the onboarding assistant on or off for the member; a failed save puts the switch back. */
class AssistantConfigFragment : Fragment() {

    lateinit var binding: AssistantConfigBinding
    val viewModel: AssistantConfigViewModel by viewModel()
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssistantConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_assistant_config))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(this, 8))
        loadingDialog = LoadingDialog(childFragmentManager)
        // This is read once, when the view is built, so the switch shows the config as it stood at
        // that moment.
        binding.switchView.isChecked = viewModel.userData.getUserConfig().isActiveOnBoarding
        // Only the member's taps save: the failed save's undo goes through setChecked, not a tap.
        binding.switchView.setOnClickListener {
            loadingDialog?.show()
            viewModel.setActiveOnBoarding(binding.switchView.isChecked)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResultCallback(this, 1))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
