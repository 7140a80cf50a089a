/*
 * Lets the user change their password. The username from the view model is shown, the three
 * password inputs are masked, and the save button is enabled only while all three contain text.
 * Pressing save shows the loading dialog and passes the three field contents to onSaveButtonClick.
 * Each state emitted on stateLiveData first hides the dialog and is then handled by case: success
 * clears the fields and shows a toast, an invalid new password marks both new-password layouts, an
 * exceeded state shows a toast, and required-field or update errors go on the current-password
 * field.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.proyecto.sportcentinela.R
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsbinding.FragmentDataAccessSettingsBinding
import viewmodels.DataAccessSettingsViewModel

class DataAccessSettingsFragment : Fragment() {

    /* BINDING */
    private lateinit var binding: FragmentDataAccessSettingsBinding

    /* VIEW MODEL */
    val viewModel by viewModel<DataAccessSettingsViewModel>()

    /* Dialogs */
    lateinit var loadingDialog: LoadingDialog

    /* VIEW SET UP */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataAccessSettingsBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // PasswordTransformationMethod masks the typed characters while keeping the real text for
        // getText().
        binding.etSettingsDataAccessCurrentPassword.transformationMethod = PasswordTransformationMethod()
        binding.etSettingsDataAccessNewPassword.transformationMethod = PasswordTransformationMethod()
        binding.etSettingsDataAccessRepeatNewPassword.transformationMethod = PasswordTransformationMethod()

        // Loading dialog
        loadingDialog = LoadingDialog(childFragmentManager)
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_access_information))

        // The username is filled once from the view model; it is not observed afterwards.
        binding.etSettingsDataAccessUsername.setText(viewModel.getUserName())

        // Observers
        viewModel.stateLiveData.observe(this) { result ->
            loadingDialog.hide()

            // Any state not matched here only hides the loading dialog.
            when (result) {
                is DataAccessState.SuccessUpdatePassword -> {
                    // Reset password fields if all is ok
                    binding.apply {
                        // Clearing the fields fires textWatcher, so after a successful change the
                        // save button is disabled again until all three fields are refilled.
                        etSettingsDataAccessCurrentPassword.text?.clear()
                        etSettingsDataAccessNewPassword.text?.clear()
                        etSettingsDataAccessRepeatNewPassword.text?.clear()
                    }

                    context?.let { Toast.makeText(it, result.message, Toast.LENGTH_SHORT).show() }
                }
                is DataAccessState.InvalidNewPasswordState -> {
                    binding.apply {
                        // The same message is set on both new-password layouts, so the user sees
                        // it next to each of the two inputs.
                        etNewPasswordLayout.error = result.message
                        etRepeatNewPasswordLayout.error = result.message
                    }
                }
                is DataAccessState.ExceededState -> {
                    context?.let { Toast.makeText(it, result.messageError, Toast.LENGTH_SHORT).show() }
                }
                is DataAccessState.FieldsRequiredState -> {
                    // Both a missing field and a failed update are shown on the current-password
                    // field only.
                    binding.etSettingsDataAccessCurrentPassword.error = result.message
                }
                is DataAccessState.ErrorUpdatePassword -> {
                    binding.etSettingsDataAccessCurrentPassword.error = result.messageError
                }
            }
        }

        binding.apply {
            // The raw field texts are sent as strings; the view model decides whether they are
            // valid and answers through stateLiveData.
            btnSettingDataAccessSave.setOnClickListener {
                loadingDialog.show()
                // ViewModel save button click
                viewModel.onSaveButtonClick(
                    etSettingsDataAccessCurrentPassword.text.toString(),
                    etSettingsDataAccessNewPassword.text.toString(),
                    etSettingsDataAccessRepeatNewPassword.text.toString()
                )
            }
            // One watcher is shared by all three fields, so an edit in any of them re-checks all
            // three.
            etSettingsDataAccessCurrentPassword.addTextChangedListener(textWatcher)
            etSettingsDataAccessNewPassword.addTextChangedListener(textWatcher)
            etSettingsDataAccessRepeatNewPassword.addTextChangedListener(textWatcher)
        }
    }

    /* TEXT WATCHERS */
    // Enables the save button only when all three password fields have text
    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        // Example: current "a", new "b" and repeat empty give false, so the button is disabled;
        // typing one character into repeat makes all three lengths greater than 0 and enables it.
        override fun afterTextChanged(text: Editable?) {
            binding.apply {
                btnSettingDataAccessSave.isEnabled =
                    etSettingsDataAccessCurrentPassword.length() > 0 &&
                    etSettingsDataAccessNewPassword.length() > 0 &&
                    etSettingsDataAccessRepeatNewPassword.length() > 0
            }
        }
    }

    companion object {
        /** ------------------------ DEFAULT VALUES ------------------------ */

        private const val DEFAULT_POSITION = 0
        const val STABLE = 0
        const val REQUEST_CODE = 0
    }
}
