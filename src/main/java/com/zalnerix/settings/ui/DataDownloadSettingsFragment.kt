/*
 * Sends a request to download the user's data and reports the result. Pressing send shows the
 * loading dialog and calls sendDataForDownload. The Boolean on downloadLiveData goes to
 * downloadObserver: when it is true the observer shows a confirmation toast and leaves the screen,
 * and in every case it hides the dialog. The observer is registered with the view lifecycle in
 * onViewCreated and removed in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.proyecto.sportcentinela.R
import databinding.FragmentDataDownloadSettingsBinding
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DataDownloadSettingsViewModel

class DataDownloadSettingsFragment : Fragment() {

    /* BINDING */
    private lateinit var binding: FragmentDataDownloadSettingsBinding

    /* VIEW MODEL */
    val viewModel by viewModel<DataDownloadSettingsViewModel>()

    /* Dialogs */
    lateinit var loadingDialog: LoadingDialog

    /* VIEW SET UP */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataDownloadSettingsBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Loading dialog
        loadingDialog = LoadingDialog(childFragmentManager)
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_data_download))
        // ViewModel observers
        viewModel.downloadLiveData.observe(viewLifecycleOwner, downloadObserver)
        binding.btnSettingsDataDownloadSend.setOnClickListener {
            loadingDialog.show()
            viewModel.sendDataForDownload()
        }
    }

    override fun onDestroyView() {
        // The same observer instance registered in onViewCreated is removed here.
        viewModel.downloadLiveData.removeObserver(downloadObserver)
        super.onDestroyView()
    }

    /* OBSERVERS */
    private val downloadObserver = Observer<Boolean> {
        // On false the user stays on the screen and only the dialog is hidden.
        if(it) {
            val title = resources.getString(R.string.txt_title_popup_confirmation)
            val extra = resources.getString(R.string.txt_extra_data_download_confirmation)
            // The title and extra text are joined with a newline into one short toast; nothing is
            // shown when the fragment has no context.
            context?.let { ctx -> Toast.makeText(ctx, title + "\n" + extra, Toast.LENGTH_SHORT).show() }

            // Leaves the screen through the parent fragment manager, the same way the back button
            // does.
            parentFragmentManager.popBackStack()
        }

        // Hide loading
        loadingDialog.hide()
    }

    companion object {
        /* Default values */
        const val DEFAULT_POSITION = 0
        const val `$r8$clinit` = 0
    }
}
