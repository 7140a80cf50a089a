/*
 * Shows the sessions of the template given in the navigation arguments and lets the member start
 * that template. onViewCreated sets up the list and the start button, then observes three
 * view-model LiveData. workoutSession fills the list through sessionsObserver, while
 * confirmLiveData and startLiveData go to observer objects built with this fragment. Tapping a
 * session opens its exercise list, passing the template and that session's number.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import app.clicks2.ResultCallback
import app.obsalin.ui.WorkoutSessionAdapter
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import org.koin.androidx.viewmodel.ext.android.viewModel
import selftrainingbinding.ObsaLinBinding
import trainingactions.WorkoutSessionClickListener
import viewmodels.TemplateViewModel

/** A template's sessions; its button starts the template as the member's routine. */
class ObsaLinSessionListFragment : Fragment(), WorkoutSessionClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
    }

    lateinit var binding: ObsaLinBinding
    lateinit var navController: NavController
    /**
     * Read lazily from the fragment's arguments the first time it is used.
     */
    val selectedSession: ObsaLinSessionListFragmentArgs by navArgs()
    val viewModel: TemplateViewModel by viewModel()

    /**
     * The loading container is hidden for every result. A null session shows a long generic error
     * toast and leaves the list as it was; otherwise a new adapter replaces the old one.
     */
    private val sessionsObserver = Observer<WorkoutSession?> { workoutSession ->
        binding.loadingContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (workoutSession == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        } else {
            binding.recyclerView.adapter = WorkoutSessionAdapter(this, workoutSession)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ObsaLinBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The button only asks the view model for a start request; it does not call startTraining
        // directly.
        binding.btnStart.setOnClickListener { viewModel.requestStart() }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not stack duplicates.
        viewModel.workoutSession.observe(viewLifecycleOwner, sessionsObserver)
        viewModel.confirmLiveData.observe(viewLifecycleOwner, ResultCallback(this, 12))
        viewModel.startLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
        ClickDispatcher(this, 21).onClick(view)
    }

    /** Starts the template, once confirmed. */
    fun startTraining() {
        // The loading container stays visible while the template, identified by its id, is being
        // started.
        binding.loadingContainer.visibility = View.VISIBLE
        viewModel.startTraining(selectedSession.item.id)
    }

    override fun onBack() {
        // Back is handed to the activity's own back handling.
        requireActivity().onBackPressed()
    }

    override fun onSessionClick(session: Session) {
        // Navigation runs only while the sessions list is the current destination. A second tap
        // during the transition would otherwise navigate from the new screen, where the action
        // does not exist, and throw.
        if (navController.currentDestination?.id == R.id.self_training_list_sessions) {
            navController.navigate(
                R.id.action_to_self_training_list_exercise,
                ObsaLinExerciseListFragmentArgs(selectedSession.item, session.numberSession).toBundle()
            )
        }
    }
}
