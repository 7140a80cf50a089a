/*
 * Lets the user search the centers available for registration, pick one and confirm it.
 * onCreateView inflates and stores the binding; onViewCreated wires the toolbar, header, confirm
 * button, list and search field, registers four observers on the SelectorCenterViewModel, then
 * loads the centers synchronously from the model's repository and publishes them through
 * filteredCenters. A selection reported through onCenterSelected is kept in the model and enables
 * the confirm button; onDestroyView unregisters the observers.
 */
package com.zalnerix.login.fragment

import app.fragments.account.CenterFilterTextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackAdapter
import app.selector.CenterSelectorAdapter as CenterAdapter
import app.selector.CenterSelectListener as CenterSelectionListener
import app.center.listeners.DispatchingClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import app.databinding.OptionItemBinding
import com.zalnerix.common.component.HeaderDoubleText
import dialogs.LoadingDialog
import app.dispatch.EventDispatcher
import ui.listeners.AddElementClickListener
import observers.CentersObserver
import observers.ReloadObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.ScreenController
import viewmodel.SelectorCenterViewModel
import viewtools.ViewBinder

class SelectorCenterFragment : Fragment(), CenterSelectionListener {


    /**
     * Koin supplies a ViewModel scoped to this fragment, created lazily on first use and kept
     * across configuration changes.
     */
    private val model by viewModel<SelectorCenterViewModel>()


    lateinit var binding: OptionItemBinding
    private lateinit var viewBinding: ScreenController
    lateinit var pagerAdapter: LoadingDialog
    lateinit var centersAdapter: CenterAdapter
    val viewModel: SelectorCenterViewModel get() = model
    val loadingDialog: LoadingDialog get() = pagerAdapter
    val navController: NavController get() = findNavController()

    companion object {
        val INITIAL_STATE: Int = 0
        const val STABLE = 0
    }

    /**
     * Created once per fragment, so onDestroyView removes exactly the instances onViewCreated
     * registered.
     */
    private val collectedState = CallbackAdapter(this, 24)
    private val exception = EventDispatcher(this, 24)
    private val centers = CentersObserver(this, 24)
    private val reload = ReloadObserver(this, 26)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(view) {
        viewBinding = ViewBinder.bind(view)


        binding.content.toolbarComponent.toolbarBinding.backButton.setOnClickListener(
            DispatchingClickListener(this@SelectorCenterFragment, 24)
        )
        (binding.content.headerComponent as HeaderDoubleText).headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_select_center)
        (binding.content.headerComponent as HeaderDoubleText).headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_now)
        binding.confirmSelectorCenter.setOnClickListener(
            AddElementClickListener(this@SelectorCenterFragment, 19)
        )

        binding.content.rvLoginListSelectorCenter.layoutManager =
            LinearLayoutManager(requireContext())
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        binding.content.rvLoginListSelectorCenter.setHasFixedSize(true)
        binding.content.etLoginSearchCenter.addTextChangedListener(CenterFilterTextWatcher(this@SelectorCenterFragment))
        // The view lifecycle is not yet started here, so these observers receive the latest
        // values, including the list set below, once it becomes active.
        model.filteredCenters.observe(viewLifecycleOwner,collectedState)
        model.centersState.observe(viewLifecycleOwner, centers)
        model.errorState.observe(viewLifecycleOwner,exception)
        model.loadingState.observe(viewLifecycleOwner,reload)

        // The list is published even when loading fails part way
        val dataCenters = ArrayList<CentersToRegisterItem>()
        // If loadCenters throws, addAll is never reached and an empty list is published.
        try {
            dataCenters.addAll(model.centersRepository.loadCenters())
        } catch (exc: Exception) {
            // The exception goes to the model instead of propagating, so the rest of onViewCreated
            // still runs.
            model.setError(exc)
        }
        model.filteredCenters.value = dataCenters
        // Reading loadingDialog before this assignment throws
        // UninitializedPropertyAccessException.
        pagerAdapter = LoadingDialog(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_selector_center, container, false)
        .let(OptionItemBinding::bind)
        .apply { binding = this }
        .let { binding.asConstraintLayout() }


    override fun onDestroyView() {
        model.filteredCenters.removeObserver(collectedState)
        model.centersState.removeObserver(centers)
        model.errorState.removeObserver(exception)
        model.loadingState.removeObserver(reload)
        super.onDestroyView()
    }

    /**
     * Each call replaces the stored center, so picking A then B leaves B in centersData; nothing
     * here disables the button again.
     */
    override fun onCenterSelected(centerData: CentersToRegisterItem) {
        model.centersData = centerData
        binding.confirmSelectorCenter.isEnabled = true
    }
}
