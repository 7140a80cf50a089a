/*
 * Shows the delete-account screen and turns button and toolbar taps into actions sent through the
 * view model. The signed-in user's signup type decides which message appears and whether the
 * delete button is offered. Three view-model streams are observed. The action stream picks the
 * listener object that handles a tap. The delete-account stream drives the loading frame and the
 * result text through onSuccess and onError. The deleted stream goes to a callback dispatcher. The
 * result text comes from the view model's stored request result, and onSuccess reads it only after
 * a SUCCESS status arrives.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.proyecto.sportcentinela.R
import app.click.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import settingsui.DeleteAccountBinding
import ui.listeners.SwitchClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DeleteAccountSettingsViewModel

class DeleteAccountSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DeleteAccountBinding
    /**
     * Koin supplies this view model lazily on first access, scoped to this fragment.
     */
    val viewModel: DeleteAccountSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.toolbarTitle.setOnClickListener {
            // The tap does not navigate here. It builds a BACK action with component id 0 and
            // hands it to the view model, and the actionResource observer below reacts to BACK
            // actions.
            val actionBtnBack = viewModel.getResource().createAction(ActionType.BACK, 0)
            viewModel.dispatchItem(actionBtnBack)
        }
        binding.title.text = getString(R.string.btn_txt_delete_account)
        val userTypeTgApp = 2
        // Only a signupType equal to 2 shows the button and wires its click. Any other value hides
        // the button and clears its listener, so a hidden button keeps no handler.
        if (viewModel.profileResource.getUser().signupType == userTypeTgApp) {
            binding.message.text = getString(R.string.txt_delete_account_app_registered_user)
            binding.button.setOnClickListener {
                val actionClick = viewModel.getResource()
                    .createAction(ActionType.CLICK, R.id.btn_delete_account)
                viewModel.dispatchItem(actionClick)
            }
            binding.layoutButton.visibility = View.VISIBLE
        } else {
            binding.layoutButton.visibility = View.GONE
            binding.button.setOnClickListener(null)
            binding.message.text = getString(R.string.txt_delete_account)
        }
        view.hideKeyboard()

        // Passes the observer field rather than a lambda, so onDestroyView can remove this same
        // instance.
        viewModel.deleteAccountResource.observe(viewLifecycleOwner, observer)
        binding.toolbar.setTitle(getString(R.string.btn_txt_delete_account))
        // The toolbar goes back; the button asks for confirmation, whose yes deletes the account.
        viewModel.actionResource.observe(viewLifecycleOwner) { action ->
            if (action.action == ActionType.BACK) SwitchClickListener(this, 26).onClick(view)
            else ClickDispatcher(this, 24).onClick(view)
        }
        viewModel.deletedResource.observe(viewLifecycleOwner, CallbackDispatcher(this, 9))
    }

    /**
     * Maps each status to screen state. ERROR expects data to be a String, and any other type
     * makes the cast throw. LOADING shows the frame. SUCCESS hides it before filling the text,
     * while ERROR hides it inside onError.
     */
    private val observer = Observer<DeleteAccountModel> { item ->
        when (item.status) {
            DeleteAccountModel.Status.ERROR -> {
                val message = item.data as String
                onError(message)
            }
            DeleteAccountModel.Status.LOADING -> {
                binding.frameLoading.visibility = View.VISIBLE
            }
            DeleteAccountModel.Status.SUCCESS -> {
                binding.frameLoading.visibility = View.GONE
                onSuccess()
            }
            DeleteAccountModel.Status.FORCE_SIGN_OFF -> {
                val action = MetaSettingsFragmentDirections.commonActionForceSignOff()
                findNavController().navigate(action)
            }
        }
    }

    private fun onSuccess() {

        // The outcome is read from the view model, not from the observed item, which only carries
        // the status.
        val resultApi = viewModel.getResultRequestDeleteAccount()

        // Only this exact code counts as accepted: the button is hidden and the confirmation title
        // and message are shown. Any other code keeps the button visible for another try and shows
        // the result's msg as the message.
        if (resultApi.code == "AC-0000") {
            (binding.layoutButton).visibility = View.GONE
            (binding.title).visibility = View.VISIBLE
            (binding.message).visibility = View.VISIBLE
            (binding.title).text = getString(R.string.txt_request_delete_account)
            (binding.message).text = getString(R.string.txt_delete_request_confirmation)
        } else {
            (binding.layoutButton).visibility = View.VISIBLE
            (binding.title).visibility = View.VISIBLE
            (binding.message).visibility = View.VISIBLE
            (binding.title).text = getString(R.string.txt_title_delete_request)
            (binding.message).text = resultApi.msg
        }
    }

    /**
     * Hides the loading frame, shows the failure title with the given text, and leaves the button
     * visible.
     */
    private fun onError(message: String) {
        binding.frameLoading.visibility = View.GONE
        message.apply {
            binding.message.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.layoutButton.visibility = View.VISIBLE
            binding.title.text = getString(R.string.txt_could_not_make_request)
            binding.message.text = message
        }
    }

    override fun onDestroyView() {
        // Detaches the instance registered in onViewCreated before the view and its binding go
        // away.
        viewModel.deleteAccountResource.removeObserver(observer)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
    }
}
