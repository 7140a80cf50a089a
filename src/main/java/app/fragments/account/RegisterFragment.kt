/*
 * Sign-up form screen. It inflates the binding, watches the five input fields, loads the list of
 * centers and checks the entered data through RegisterViewModel. Each edit, and each center
 * selection made through CenterSelectionListener, re-evaluates whether the next button is enabled.
 * Pressing next either shows validation errors per field or requests email verification with the
 * selected center's id. Loading and state observers are attached in onViewCreated and removed in
 * onDestroyView.
 */
package app.fragments.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.proyecto.sportcentinela.databinding.RegisterBinding
import android.util.Log
import auth.RegisterViewModel
import app.callback.CallbackAdapter
import app.dispatch.EventDispatcher

class RegisterFragment : Fragment() {

    /**
     * View model
     */
    val viewModel: RegisterViewModel by viewModel()

    /*
    *   Selected center form list
     */
    @JvmField var selectedCenter: CentersToRegisterItem? = null
    /**
     * This is a second accessor for selectedCenter. Reads and writes go straight to that field, so
     * both names always hold the same value.
     */
    var centerToRegister: CentersToRegisterItem?
        get() = selectedCenter
        set(value) {
            selectedCenter = value
        }

    /**
     * binding
     */
    lateinit var binding: RegisterBinding

    /**
     * navigation controller
     */
    lateinit var navController: NavController

    /**
     *  Observe view model loading state to update view layout
     */
    private val loadingObserver = Observer<Boolean> { updateFragmentState(it, binding) }

    /**
     * Calls getContentIfNotHandles on each incoming event and ignores its return value.
     */
    private val stateObserver = Observer<Event<RegisterViewModel.DataResponse>> {
        it?.getContentIfNotHandles()
    }

    /**
     * Text Watcher for the sign up form fields
     */
    private val formTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Nothing todo
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing todo
        }

        // Any edit to any of the five watched fields re-runs the enable check on the next button.
        override fun afterTextChanged(s: Editable) {
            updateButtonState()
        }
    }

    /**
     * Click listener on the button to go to the next step in the sign up
     */
    private val nextClickListener = View.OnClickListener {
        hideKeyboard()
        // Get data from form
        val email = binding.etLoginSignUpEmail.text.toString()
        val name = binding.etLoginSignUpName.text.toString()
        val pass = binding.etLoginSignUpPass.text.toString()
        val passRepeat = binding.etLoginSignUpRepeatPass.text.toString()
        val emailRepeat = binding.etLoginSignUpRepeatEmail.text.toString()
        // Validate fields data
        val result = viewModel.validateFieldsData(name, email, emailRepeat, pass, passRepeat)
        // A non-empty result means validation failed. Each field's layout then shows the message
        // looked up from the result under that field's key.
        if (result.isNotEmpty()) {
            //Set errors on fields
            binding.etLoginSignUpNameLayout.error = getString(result[KEY_NAME] ?: 0)
            binding.etLoginSignUpEmailLayout.error = getString(result[KEY_EMAIL] ?: 0)
            binding.etLoginSignUpRepeatEmailLayout.error = getString(result[KEY_REPEAT_EMAIL] ?: 0)
            binding.etLoginSignUpPassLayout.error = getString(result[KEY_PASS] ?: 0)
            binding.etLoginSignUpRepeatPassLayout.error = getString(result[KEY_REPEAT_PASS] ?: 0)
        } else {
            // Get center Id
            var centerId = ""
            // If no center is selected, the !! throws. The exception is logged, centerId stays
            // empty, and that empty id is still passed to emailVerification.
            try {
                centerId = selectedCenter!!.id.toString()
            } catch (e: Exception) {
                Log.e("RegisterFragment", e.toString())
            }
            viewModel.emailVerification(email, centerId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is lateinit and is only assigned here, so it can't be used before the view
        // exists.
        navController = view.findNavController()
        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        // Observe state view model
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        // Both password fields mask their input.
        binding.etLoginSignUpPass.transformationMethod = PasswordTransformationMethod()
        binding.etLoginSignUpRepeatPass.transformationMethod = PasswordTransformationMethod()
        // Add text change listeners to form
        binding.etLoginSignUpName.addTextChangedListener(formTextWatcher)
        binding.etLoginSignUpEmail.addTextChangedListener(formTextWatcher)
        binding.etLoginSignUpRepeatEmail.addTextChangedListener(formTextWatcher)
        binding.etLoginSignUpPass.addTextChangedListener(formTextWatcher)
        // The single watcher instance is shared by all five fields.
        binding.etLoginSignUpRepeatPass.addTextChangedListener(formTextWatcher)
        //Set click listener in the button
        binding.btnLoginSignUpNext.setOnClickListener(nextClickListener)
        // Start loading centers
        viewModel.centers.observe(viewLifecycleOwner, CallbackAdapter(this, 22))
        // loadCentersList is called after the centers observer has been attached.
        viewModel.emailCheck.observe(viewLifecycleOwner, EventDispatcher(this, 22))
        viewModel.loadCentersList()
    }

    /**
     * The loading and state observers are removed here explicitly. The centers and emailCheck
     * observers rely only on viewLifecycleOwner.
     */
    override fun onDestroyView() {
        // Remove when the fragment is destroyed
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.state.removeObserver(stateObserver)
        super.onDestroyView()
    }

    /**
     * Enables the sign up button only when every field is filled and a center is selected
     */
    fun updateButtonState() {
        // For example, if all five fields hold text but no center is picked, the button stays
        // disabled. Picking a center through CenterSelectionListener then enables it.
        binding.btnLoginSignUpNext.isEnabled = binding.etLoginSignUpName.length() > 0 &&
                binding.etLoginSignUpEmail.length() > 0 &&
                binding.etLoginSignUpRepeatEmail.length() > 0 &&
                binding.etLoginSignUpPass.length() > 0 &&
                binding.etLoginSignUpRepeatPass.length() > 0 &&
                selectedCenter != null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
