/*
 * Inflates fragment_terms_conditions, wraps its accept button, item selector and content layout in
 * a ProductsShopRowBinding, and sends back and accept clicks to TermsConditionsClickListener. The
 * TermsConditionsViewModel's navigation LiveData goes to a CallbackDispatcher. Its error LiveData
 * hides the loading dialog and calls ColorParser.show. loadingDialog and navController are set in
 * onViewCreated before anything is observed.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.ProductsShopRowBinding
import app.fragments.account.CallbackDispatcher
import app.fragments.account.TermsConditionsClickListener
import com.proyecto.sportcentinela.R
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import selector.ItemSelectorView
import terms.TermsConditionsViewModel
import utils.ColorParser

/** The center's terms and privacy policy, to accept after signing in. */
class TermsConditionsFragment : Fragment() {
    val viewModel: TermsConditionsViewModel by viewModel()
    lateinit var binding: ProductsShopRowBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var navController: NavController
    /**
     * Kept as a field, so the same observer instance is registered again with each new view
     * lifecycle.
     */
    private val navigation = CallbackDispatcher(this, 1)
    /**
     * This runs for every emitted value, true or false alike. It reads the lateinit loadingDialog,
     * which onViewCreated sets before this observer is registered.
     */
    private val error = Observer<Boolean> {
        loadingDialog.hide()
        ColorParser.show(childFragmentManager, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_terms_conditions, container, false)
        // productLeft receives the accept Button by position and is cast back to Button in
        // onViewCreated, so the argument order matters.
        binding = ProductsShopRowBinding(
            root as ConstraintLayout,
            ViewCompat.requireViewById<Button>(root, R.id.btn_terms_accept),
            ViewCompat.requireViewById<ItemSelectorView>(root, R.id.item_selector_terms),
            ViewCompat.requireViewById<LinearLayout>(root, R.id.ly_terms_content)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        loadingDialog = LoadingDialog(childFragmentManager)
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener(TermsConditionsClickListener(this, 0))
        (binding.productLeft as Button).setOnClickListener(TermsConditionsClickListener(this, 1))
        viewModel.navigation.observe(viewLifecycleOwner, navigation)
        viewModel.error.observe(viewLifecycleOwner, error)
    }

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_FLAG = 0
    }
}
