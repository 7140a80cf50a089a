/*
 * Shows a list of duplicate accounts passed in the navigation arguments, lets the user pick one,
 * and sends that pick to the view model. onCreateView inflates the layout, checks that three
 * required child views exist, and wraps them in the binding. onViewCreated then reads that binding
 * to attach the list adapter and the button handler, and to observe the view model's status. The
 * adapter reports the pick through onAccountSelected, which stores it and enables the button. The
 * same observer instance is removed again in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.selector.AccountSelectListener
import app.selector.AccountSelectorAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.login.DuplicateAccount
import app.databinding.OptionItemBinding
import dialogs.LoadingDialog as DialogController
import app.callback.CallbackAdapter
import loginflow.AccountSelectorArgs
import loginviewmodel.AccountSelectorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSelectorFragment : Fragment(), AccountSelectListener {

    val viewModel: AccountSelectorViewModel by viewModel()
    val navArgs: AccountSelectorArgs by navArgs()
    /**
     * Resolved on first access, so the view must already be attached to a navigation graph by
     * then.
     */
    val navControllerLazy by lazy { findNavController() }
    /**
     * Built lazily with the child fragment manager, so the dialog is owned by this fragment rather
     * than the activity.
     */
    val childAdapterLazy by lazy { DialogController(childFragmentManager) }
    val navController get() = navControllerLazy
    val loadingDialog get() = childAdapterLazy
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OptionItemBinding
    /**
     * Stays null until the adapter calls onAccountSelected, and the button handler does nothing
     * with the view model while it is null.
     */
    var selectedAccount: DuplicateAccount? = null

    /**
     * Held in a property so the exact instance passed to observe can be removed in onDestroyView.
     */
    val accountObserver = CallbackAdapter(this, 21)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When accounts is null or empty, no adapter is set and the list stays blank; otherwise
        // the array is copied into a List and this fragment is passed as the selection listener.
        navArgs.accounts?.let { if(it.isNotEmpty()) (binding.iconView as RecyclerView).adapter = AccountSelectorAdapter(it.toList(), this ) }
        binding.nameText.setOnClickListener { _ ->
            childAdapterLazy.show()
            // The elvis return leaves the lambda without calling the view model when no account
            // has been picked.
            viewModel.selectAccount(selectedAccount ?: return@setOnClickListener)
        }
        viewModel.status.observe(viewLifecycleOwner, accountObserver)
    }

    /**
     * Called by AccountSelectorAdapter when a row is chosen; a later pick replaces the earlier
     * one.
     */
    override fun onAccountSelected(account: DuplicateAccount) {
        selectedAccount = account
        binding.nameText.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val assembly: LayoutInflater? = layoutInflater
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = assembly?.inflate(R.layout.fragment_account_selector,container,false) as View
        // Each lookup throws NullPointerException naming the missing resource ID, so a layout
        // change fails here rather than later.
        val selector: Button = ViewBindings.findChildViewById<Button>(root, R.id.btn_login_access_to_account)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_login_access_to_account))
        val container: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.layout_button_account_selector)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_button_account_selector))
        val accountList: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_account_selector)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_account_selector))
        // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout's
        // top element is another type.
        binding = OptionItemBinding(
            root as CoordinatorLayout,
            selector,
            container,
            accountList,
            3
        )
        return root
    }

    override fun onDestroyView() {
        // LiveData would also drop an observer tied to viewLifecycleOwner on destroy; this removes
        // it explicitly before the view goes away.
        viewModel.status.removeObserver(accountObserver)
        super.onDestroyView()
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

}
