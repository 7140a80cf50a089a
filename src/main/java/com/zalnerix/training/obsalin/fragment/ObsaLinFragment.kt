/*
 * Loads the self-training templates into a list and opens a template's sessions when one is
 * picked. Dispatchers observe both the full model and the filtered templates. The loading view is
 * shown just before loadTemplates is called. Filter changes go straight to the view model with the
 * objective id and the search text.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks2.ResultCallback
import app.obsalin.ui.ObsaLinAdapter
import app.obsalin.ui.ObsaLinDelegate
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.obsalin.Template
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.SelfTrainingBinding
import viewmodels.SelfTrainingViewModel

/** Self-training: the templates by objective, or those of the filter's objective and text. */
class ObsaLinFragment : Fragment(), ObsaLinDelegate {

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
    }

    lateinit var binding: SelfTrainingBinding
    @JvmField var adapter: ObsaLinAdapter? = null
    private val viewModel: SelfTrainingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.obsaLinModel.observe(viewLifecycleOwner, ResultCallback(this, 11))
        viewModel.filteredTemplates.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        binding.loadingView.visibility = View.VISIBLE
        viewModel.loadTemplates()
    }

    override fun onTemplateSelected(template: Template) {
        // The current-destination check stops a double tap from navigating twice: after the first
        // tap the destination is already the session list.
        if (findNavController().currentDestination?.id == R.id.self_training_home) {
            findNavController().navigate(R.id.action_to_self_training_list_sessions, ObsaLinSessionListFragmentArgs(template).toBundle())
        }
    }

    /**
     * A filter request does nothing here; only filter changes reach the view model.
     */
    override fun onFilterRequested() {}

    override fun onFilterChanged(idObjective: Int, query: String) {
        viewModel.filterTemplates(idObjective, query)
    }
}
