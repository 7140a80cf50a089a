/*
 * Screen where the user enters a new password twice. onCreateView inflates the layout, checks for
 * every required view (including a description text that is only checked, never kept), and nests a
 * SerieEditBinding for the form inside an AddNewElementBinding for the whole screen. onViewCreated
 * then sets the navigation controller and the loading dialog controller, masks both inputs, wires
 * the back button, the header texts, the text watchers and the action button, and observes the
 * view model's state and status. stateObserver hides the dialog and navigates according to the
 * LoginStep received, while eventObserver hides the dialog and shows ColorParser's content. Both
 * observers use navController and childAdapter, so those must be assigned before the observe
 * calls.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import commonbinding.SerieEditBinding
import app.databinding.AddNewElementBinding
import dialogs.LoadingDialog as DialogController
import loginflow.LoginStep
import ui.listeners.AddElementClickListener
import utils.ColorParser
import loginflow.PasswordWatcher
import loginflow.RepeatPasswordWatcher
import loginviewmodel.CreateNewPasswordViewModel
import org.koin.android.ext.android.get

class CreateNewPasswordFragment : Fragment() {

    /**
     * Resolved from Koin on first access, which happens in onViewCreated. SYNCHRONIZED lets only
     * one thread run the initializer.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CreateNewPasswordViewModel>() }
    /**
     * Set in onViewCreated; stateObserver throws UninitializedPropertyAccessException if it runs
     * first.
     */
    lateinit var navController: NavController
    /**
     * Set in onViewCreated; both observers call hide on it.
     */
    lateinit var childAdapter: DialogController
    lateinit var binding: AddNewElementBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Finds the controller from the view hierarchy, so the fragment must be hosted inside a
        // NavHost.
        navController = Navigation.findNavController(view)
        childAdapter = DialogController(childFragmentManager)
        // The field is cast to SerieEditBinding, which throws ClassCastException if it holds
        // another type.
        val contentSetter = binding.btnAddNewElement as SerieEditBinding
        //specify transformation methods
        contentSetter.passwordInput.transformationMethod = PasswordTransformationMethod()
        // The repeat field is masked the same way, so neither entry shows plain characters.
        contentSetter.repeatPasswordInput.transformationMethod = PasswordTransformationMethod()

        contentSetter.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            // requireFragmentManager throws IllegalStateException if the fragment is no longer
            // attached when the button is tapped.
            requireFragmentManager().popBackStack()
        }
        contentSetter.headerComponent.headerDoubleTextBinding.titleText.text = getString(R.string.txt_you_must)
        contentSetter.headerComponent.headerDoubleTextBinding.subtitleText.text = getString(R.string.txt_create_new_password)
        // Each watcher receives this fragment, and each field gets its own watcher type.
        contentSetter.passwordInput.addTextChangedListener(PasswordWatcher(this))
        contentSetter.repeatPasswordInput.addTextChangedListener(RepeatPasswordWatcher(this))
        val addSetter = binding.primaryView as Button
        addSetter.setOnClickListener(AddElementClickListener(this, 18))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment instance lives on.
        viewModel.state.observe(viewLifecycleOwner,stateObserver)
        viewModel.status.observe(viewLifecycleOwner,eventObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val assembly = layoutInflater
        // attachToRoot is false because the fragment manager attaches the returned view.
        val view = assembly.inflate(R.layout.fragment_create_new_password,container,false)
        val addView: Button = ViewBindings.findChildViewById<Button>(view, R.id.btn_login_create_new_password)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_login_create_new_password))
        // Every lookup below searches inside this view, so those IDs must be its descendants and
        // not only the root's.
        val contentView: View = ViewBindings.findChildViewById<View>(view, R.id.content_create_new_password)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_create_new_password))
        val passwordIn: TextInputEditText = ViewBindings.findChildViewById<TextInputEditText>(contentView, R.id.et_login_new_password)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.et_login_new_password))
        val passwordLayout: TextInputLayout = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.et_login_new_password_layout)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.et_login_new_password_layout))
        val repeatPasswordIn: TextInputEditText = ViewBindings.findChildViewById<TextInputEditText>(contentView, R.id.et_login_repeat_new_password)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.et_login_repeat_new_password))
        val repeatPasswordLayout: TextInputLayout = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.et_login_repeat_new_password_layout)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.et_login_repeat_new_password_layout))
        val headerComponent: HeaderDoubleText = ViewBindings.findChildViewById<HeaderDoubleText>(contentView, R.id.headerComponent)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.headerComponent))
        val scrollView: NestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(contentView, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.scrollView))
        val toolbarSetter: ToolbarComponent = ViewBindings.findChildViewById<ToolbarComponent>(contentView, R.id.toolbar_component)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.toolbar_component))
        // The result is discarded; the call only makes a missing description view fail at
        // inflation time.
        ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.tv_login_create_new_password_desciption)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.tv_login_create_new_password_desciption))

        // contentView is cast to RelativeLayout, which throws ClassCastException for any other top
        // element.
        val contentSetter = SerieEditBinding(contentView as RelativeLayout, passwordIn, passwordLayout, repeatPasswordIn, repeatPasswordLayout, headerComponent, scrollView, toolbarSetter, 1)
        // Looked up in the outer view, unlike the form fields above.
        val trigLabel : TrainigymLabel = ViewBindings.findChildViewById<TrainigymLabel>(view, R.id.trainigymLabel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.trainigymLabel))

        binding = AddNewElementBinding(
            view as CoordinatorLayout,
            addView,
            contentSetter,
            trigLabel,
            6
        )
        // Returns the root held by the new binding, so binding is assigned before onViewCreated
        // reads it.
        return binding.coordinatorRoot
    }

    override fun onDestroyView() {
        // remove observers
        viewModel.state.removeObserver(stateObserver)
        viewModel.status.removeObserver(eventObserver)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created with the fragment, so it exists before onViewCreated registers it. Any value hides
     * the dialog, but only the three LoginStep values navigate. For example, INDUCTION opens the
     * induction graph, while any other value leaves the screen in place.
     */
    val stateObserver = Observer<Any?> {
        childAdapter.hide()
        when (it) {
            LoginStep.ACCEPT_TERMS -> navController.navigate(R.id.action_to_terms_conditions_graph)
            LoginStep.INDUCTION -> navController.navigate(R.id.action_to_induction_graph)
            LoginStep.HOME -> {
                // After moving to the home activity, finish closes the hosting activity, removing
                // it from the task. If the fragment is detached, activity is null and nothing is
                // finished.
                navController.navigate(R.id.action_to_homeActivity)
                activity?.finish()
            }
            else -> Unit
        }
    }

    /**
     * Reacts the same way to every status value. requireContext throws IllegalStateException if
     * the fragment is detached when it fires.
     */
    val eventObserver = Observer<Any?> {
        childAdapter.hide()
        ColorParser.show(childFragmentManager, requireContext())
    }


}
