/*
 * The terms step of sign-up. It inflates fragment_sign_up_terms, wraps its button, text and
 * checkbox in an AddNewElementBinding, and fills the text with the center's name and publicLOPDUrl
 * from SignUpTermsArgs. onAcceptClick marks the register data's terms as accepted, shows the
 * loading dialog and starts RegisterViewModel.register. The view model's registered LiveData goes
 * to the EventDispatcher field. navigateBack pops the back stack.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.center.listeners.DispatchingClickListener
import app.databinding.AddNewElementBinding
import app.dispatch.EventDispatcher
import app.fragments.account.FragmentToggleListener
import auth.RegisterViewModel
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.Terms
import dialogs.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import steps.SignUpTermsArgs
import ui.listeners.SwitchClickListener

/** The last sign-up step: the center's data protection terms; accepting them registers the member. */
class SignUpTermsConditionsFragment : Fragment() {
    val viewModel: RegisterViewModel by viewModel()
    val args by navArgs<SignUpTermsArgs>()
    lateinit var binding: AddNewElementBinding
    lateinit var loadingDialog: LoadingDialog
    val navController get() = findNavController()
    /**
     * Created once with the fragment, so the same observer instance is registered again with each
     * new view lifecycle.
     */
    private val registered = EventDispatcher(this, 25)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sign_up_terms, container, false)
        // The views are passed by position. onViewCreated casts tvAddNewElement to TextView,
        // btnAddNewElement to CheckBox and primaryView to Button, so changing this order fails
        // those casts at runtime.
        binding = AddNewElementBinding(
            root as CoordinatorLayout,
            ViewCompat.requireViewById<Button>(root, R.id.btn_sign_up_terms_accept),
            ViewCompat.requireViewById<TextView>(root, R.id.tv_sign_up_terms_text),
            ViewCompat.requireViewById<CheckBox>(root, R.id.cb_sign_up_terms),
            2
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadingDialog is lateinit and onAcceptClick reads it, so accepting can only work after
        // onViewCreated has run.
        loadingDialog = LoadingDialog(childFragmentManager)
        (binding.tvAddNewElement as TextView).text = getString(R.string.txt_sign_up_terms_text, args.centerInfo.name, args.centerInfo.publicLOPDUrl)
        (binding.btnAddNewElement as CheckBox).setOnCheckedChangeListener(FragmentToggleListener(this, 0))
        (binding.primaryView as Button).setOnClickListener(DispatchingClickListener(this, 25))
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener(SwitchClickListener(this, 19))
        viewModel.registered.observe(viewLifecycleOwner, registered)
    }

    fun onAcceptClick() {
        loadingDialog.show()
        // This sets terms on the args' own register data object before sending, so the accepted
        // terms are part of what register receives.
        args.registerData.terms = Terms(true)
        // The call runs in the fragment's lifecycleScope and is cancelled if the fragment is
        // destroyed first. Nothing in this method hides the loading dialog again.
        lifecycleScope.launch { viewModel.register(args.registerData, args.centerInfo) }
    }

    fun navigateBack() {
        // Pops this screen off the navigation back stack, returning to whatever destination opened
        // it.
        navController.popBackStack()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
