/*
 * Lists the virtual classes grouped by category. onViewCreated wires the toolbar, observes the
 * categories and errors, shows a loading dialog and starts the load. showFilter narrows the
 * adapter to one category's videos, and onItemClick opens the details screen for the chosen video.
 */
package com.zalnerix.dalvotix.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmationDialogBinding
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.ui.ToolbarComponent
import dalvotix.DalvoTixFilterAdapter
import dalvotix.DalvoTixViewModel
import dalvotix.VirtualClassListener
import dialogs.BottomSheetItem
import dialogs.DialogFragmentBase
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The virtual classes: one row of video tiles per category, or, after the filter picks a
 * category, that category's videos in a list. A tile opens the class details.
 */
class DalvoTixFragment : Fragment(), VirtualClassListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ConfirmationDialogBinding
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * The fragment itself, exposed as the listener that the tiles report clicks to.
     */
    @JvmField val virtualClassListener: VirtualClassListener = this
    /**
     * While this is null, picking a filter only closes the sheet.
     */
    @JvmField var adapter: DalvoTixFilterAdapter? = null
    val viewModel: DalvoTixViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dalvotix, container, false)
        // The views found here are kept in this binding object and cast back to their own types in
        // onViewCreated.
        binding = ConfirmationDialogBinding(
            view as CoordinatorLayout,
            view.findViewById<TextView>(R.id.tv_dalvotix_status),
            view.findViewById(R.id.toolbar_dalvotix),
            view.findViewById<RecyclerView>(R.id.rv_dalvotix),
            null,
            null,
            9
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.cancelButton as ToolbarComponent
        toolbar.setTitle(getString(R.string.txt_virtual_classes))
        toolbar.toolbarBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        toolbar.toolbarBinding.btnClose.visibility = View.GONE
        toolbar.toolbarBinding.primaryButton.contentDescription = getString(R.string.btn_txt_filter_by)
        toolbar.toolbarBinding.primaryButton.setOnClickListener { showFilter() }
        (binding.recyclerContent as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        viewModel.categories.observe(viewLifecycleOwner, CallbackDispatcher(this, 19))
        viewModel.errorMessage.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 18))
        // The dialog is shown before the load starts, so it covers the whole request.
        loadingDialog = LoadingDialog(childFragmentManager).also { it.show() }
        viewModel.loadVirtualClasses()
    }

    /** Picks "all" or one category; a category shows its videos as a list. */
    private fun showFilter() {
        // Until the categories arrive there is nothing to filter by, so the tap is ignored.
        val categories = viewModel.categories.value ?: return
        DialogFragmentBase.newInstance(categories.map { BottomSheetItem(it.title, null, 0, false) }, true, false, true).also { sheet ->
            sheet.listener = object : DialogFragmentBase.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    adapter?.apply {
                        dalvoTixFilters.clear()
                        // A position above 0 shows the videos of categories[position - 1]; for
                        // example, position 2 shows categories[1]. Position 0 leaves the filter
                        // list empty and hidden.
                        filtersVisible = position > 0
                        if (position > 0) dalvoTixFilters.addAll(categories[position - 1].videos)
                        // The whole filter list was replaced, so all rows are redrawn.
                        notifyDataSetChanged()
                    }
                    sheet.dismiss()
                }
            }
        }.show(childFragmentManager, "DALVOTIX_FILTER")
    }

    override fun onItemClick(video: Video) {
        // Navigating only from the list destination stops a quick second tap from calling an
        // action that the details destination does not have.
        if (findNavController().currentDestination?.id == R.id.dalvotix_fragment) {
            findNavController().navigate(R.id.action_to_dalvotix_details, DalvoTixDetailsFragmentArgs(video).toBundle())
        }
    }

    /**
     * Long presses reach the listener but do nothing here.
     */
    override fun onItemLongClick(video: Video) {}
}
