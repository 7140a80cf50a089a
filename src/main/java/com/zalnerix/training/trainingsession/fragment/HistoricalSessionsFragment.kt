/*
 * Loads the history of the exercise given in the arguments and hands each result to an observer
 * object built with this fragment. openSeries turns one day's group of historical sessions into
 * read-only workout details. It then navigates to the series editor, passing on the executions and
 * the two edit flags this screen received.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.navigation.ActionToWorkoutDetails
import app.zalnerix.observers.ObserverDispatcher
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import en.HistoricalSessionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.FragmentBinding

/**
 * An exercise's history: the days it was done, by month, newest first. A day opens its series,
 * read-only.
 */
class HistoricalSessionsFragment : Fragment() {

    lateinit var binding: FragmentBinding
    lateinit var navController: NavController
    val viewModel: HistoricalSessionsViewModel by viewModel()
    val navArgs: HistoricalSessionsFragmentArgs by navArgs()

    private val historyObserver = ObserverDispatcher(this, 13)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.toolbar.setTitle(navArgs.exerciseData.exercise)
        // Back pops this screen off the navigation stack.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { navController.popBackStack() }
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.historicalSessions.observe(viewLifecycleOwner, historyObserver)
        // The history is requested by the exercise's id every time the view is created.
        viewModel.loadHistoricalSessions(navArgs.exerciseData.id)
    }

    /** Opens the series of one day of the history in the series editor, read-only. */
    fun openSeries(exercise: Exercise, group: ArrayList<HistoricalSession>) {
        // The group serves both as the series shown and as the historical sessions. Editing is
        // off, buttons are hidden and the data is marked as coming from history. A null exercise
        // name becomes an empty string.
        val directions = ActionToWorkoutDetails(
            WorkoutDetailsData(
                exercise.exercise.orEmpty(), exercise, navArgs.executions,
                series = group.toTypedArray(), historicalSessions = group.toTypedArray(),
                canEdit = false, hideButtons = true, isFromHistory = true,
                firstEditFlag = navArgs.firstEditFlag, secondEditFlag = navArgs.secondEditFlag
            )
        )
        // Navigates only when the current destination has this action. A repeated tap after
        // leaving the screen then does nothing instead of throwing.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    companion object {
        const val STABLE = 0
    }
}
