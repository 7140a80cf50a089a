/*
 * Shows the languages the view model loads, lets the user pick one and save it, then leaves the
 * screen when the view model signals completion. onViewCreated registers four LiveData observers,
 * shows the loading dialog and asks the view model to load languages. The state observer then
 * builds the list adapter and hides the dialog. Saving sends the adapter's selected language to
 * the view model as a "language" entry in a map. On success the user data is reloaded, and an
 * emission on finishLiveData pops the back stack.
 */
package com.zalnerix.settings.ui

import ui.language.LanguageListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.sportcentinela.R
import app.databinding.ConfirmationDialogBinding
import com.zalnerix.common.entities.api.LanguageDataSettings
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.ChangeLanguageViewModel

class ChangeLanguageFragment : Fragment() {

    /* Binding */
    lateinit var binding: ConfirmationDialogBinding

    /* ViewModel */
    val viewModel by viewModel<ChangeLanguageViewModel>()

    /* Dialogs */
    lateinit var loadingDialog: LoadingDialog

    /* Navigation */
    lateinit var navController: NavController

    /* Adapter */
    @JvmField var languageAdapter : LanguageListAdapter? = null

    /* View set up */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmationDialogBinding.inflateChangeLanguage(
            layoutInflater
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are held in fields, so the same instances registered in onViewCreated can
        // be removed here.
        viewModel.stateLiveData.removeObserver(stateObserver)
        viewModel.errorLiveData.removeObserver(errorObserver)
        viewModel.successLiveData.removeObserver(successObserver)
        viewModel.finishLiveData.removeObserver(finishObserver)
        super.onDestroyView()
    }

    /* Observers */
    private val stateObserver = Observer<ArrayList<LanguageDataSettings>> { languages ->
        binding.recyclerLanguage.run {
            // A new adapter is built on every emission and replaces the old one, so the save
            // button always reads selectedLanguage from the latest list; the adapter is also given
            // the view model.
            languageAdapter = LanguageListAdapter(languages, viewModel)
            layoutManager = LinearLayoutManager(context)
            adapter = languageAdapter
        }

        // Hide loading dialog
        loadingDialog.apply { hide() }
    }

    private val errorObserver = Observer<Exception> {
        // Hide loading dialog
        loadingDialog.apply { hide() }
    }

    private val successObserver = Observer<String> {
        // Hide loading dialog
        loadingDialog.apply { hide() }

        // Success only reloads user data; closing the screen is left to finishLiveData.
        viewModel.recoverUserData()
    }

    private val finishObserver = Observer<Any> {
        navController.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_change_language))
        binding.btnSettingsChangeLanguageSave.setOnClickListener {
            // Nothing happens until an adapter exists and a language is selected, so the loading
            // dialog is only shown when a request is really sent.
            languageAdapter?.selectedLanguage?.let {
                // Show loading dialog
                loadingDialog.apply { show() }

                // DEFAULT_POSITION (0) is passed as the first argument, and the chosen language
                // goes in a one-entry map under the key "language".
                viewModel.chooseUserLanguage(
                    DEFAULT_POSITION,
                    HashMap<String, String>().apply {
                        this["language"] = it
                    })
            }
        }
        /* Observers */
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.successLiveData.observe(viewLifecycleOwner, successObserver)
        viewModel.finishLiveData.observe(viewLifecycleOwner, finishObserver)

        // These lateinit fields are assigned after observe() is called. This still works because
        // LiveData only delivers to an owner that is at least STARTED, which the view lifecycle
        // reaches after onViewCreated returns. Observers and click handlers read both fields.
        navController = Navigation.findNavController(view)
        // Show loading dialog
        loadingDialog = LoadingDialog(childFragmentManager)
        loadingDialog.show()
        // The dialog shown just above is hidden by the state observer once languages arrive, or by
        // the error observer if loading fails.
        viewModel.loadLanguages()
    }

    companion object {
        /* Default values */
        const val DEFAULT_POSITION = 0
        const val `$r8$clinit` = 0
    }
}
