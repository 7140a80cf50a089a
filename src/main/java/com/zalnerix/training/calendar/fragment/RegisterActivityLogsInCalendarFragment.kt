/*
 * Lets the user pick activities or sports under one sub-filter and register them in the calendar
 * at the time given in the navigation arguments. onViewCreated seeds the shared
 * elementsToAddOrReplace holder from those arguments and attaches observers, and onStart asks the
 * register view model for the selectable items. Each UpdateUI state copies the sub-filter and
 * selection back into the holder and re-evaluates the submit button. Submitting hands the time and
 * the register data to the activity-scoped calendar view model, whose ResultRegisterLogs state
 * finishes the activity. Tapping a row opens the details screen for that sport or activity
 * instead.
 */
package com.zalnerix.training.calendar.fragment

import app.ui.calendar.ActivitySportAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.calendar.navigation.RegisterActivityLogsInCalendarFragmentArgs
import app.profile.progress.CallbackDispatcher
import app.zalnerix.observers.ObserverDispatcher
import calendarnav.RegisterActivityLogsInCalendarFragmentDirections

import callbacks.SelectActivityManagerCallBack

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

import app.databinding.ListItemBinding

import logs.LogViewState
import calendar.CalendarViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import registration.RegisterViewModel
import registration.RegisterViewState

class RegisterActivityLogsInCalendarFragment : Fragment(), SelectActivityManagerCallBack {

    companion object {
        const val STABLE = 0
    }

    /**
     * Created lazily on first access with elementsToAddOrReplace as its parameter, so the field,
     * though declared below, is already initialized when this lambda runs.
     */
    private val registerViewModel: RegisterViewModel by viewModel {
        parametersOf(elementsToAddOrReplace)
    }

    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for it gets the
     * same instance.
     */
    val logsViewModel: CalendarViewModel by activityViewModel()

    /**
     * Current sub-filter and selection, written in onViewCreated and on every UpdateUI state, and
     * read by updateSubmitButton, onItemSelected and updateExercises.
     */
    @JvmField val elementsToAddOrReplace = ElementsToAddOrReplace()
    val args: RegisterActivityLogsInCalendarFragmentArgs by navArgs()

    // Kept as fields so that onDestroyView can remove exactly these observers
    private val registerStateObserver = Observer<RegisterViewState> { state ->
        when (state) {
            is RegisterViewState.Loading -> {
                // The loader follows show, but the submit layout is only ever forced visible here
                // and is never hidden when loading ends.
                binding.frameLoading.isVisible = state.show
                if (state.show) {
                    binding.layoutButtonRegisterInCalendar.isVisible = true
                }
            }

            is RegisterViewState.UpdateUI -> {
                // Copy the view model's latest sub-filter and selection so updateSubmitButton
                // below decides on current data.
                elementsToAddOrReplace.filterExerciseControl.subFilterId =
                    state.register.filterExerciseControl.subFilterId

                elementsToAddOrReplace.elementsSelectedToAddOrReplace =
                    state.register.elementsSelectedToAddOrReplace

                updateSubmitButton()
            }
        }
    }

    /**
     * A finished registration closes the whole activity rather than popping back to the previous
     * screen.
     */
    private val logsStateObserver = Observer<LogViewState> { state ->
        when (state) {
            is LogViewState.ResultRegisterLogs -> close()
            is LogViewState.Loading -> {
                // Like the register state, the log loading state forces the submit layout visible
                // while loading and does not hide it afterwards.
                binding.frameLoading.isVisible = state.show
                if (state.show) {
                    binding.layoutButtonRegisterInCalendar.isVisible = true
                }
            }

            else -> {}
        }
    }

    @JvmField var adapter: ActivitySportAdapter? = null
    private lateinit var navController: NavController
    lateinit var binding: ListItemBinding

    /**
     * Runs on every start, after onViewCreated has attached the observers, reloading items for the
     * nav-arg sub-filter with no search text.
     */
    override fun onStart() {
        super.onStart()
        registerViewModel.getSelectedActivities(args.subFilterId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept for the navigate methods, which therefore only work once the view exists.
        navController = view.findNavController()
        adapter = null
        binding.recyclerSportActivityInCalendar.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Sub-filter 13 gets the sport label, and any other id gets the classes label.
        elementsToAddOrReplace.filterExerciseControl.subFilterId = args.subFilterId
        elementsToAddOrReplace.filterExerciseControl.txtSubFilter =
            getString(
                if (args.subFilterId == 13) {
                    R.string.txt_filter_sport
                } else {
                    R.string.txt_sport_center_classes
                }
            )

        // Bound to the view lifecycle, and onDestroyView also removes these two observers
        // explicitly.
        registerViewModel.uiState.observe(viewLifecycleOwner, registerStateObserver)
        logsViewModel.uiState.observe(viewLifecycleOwner, logsStateObserver)
        registerViewModel.elementsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        logsViewModel.exerciseLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 12))

        // The result comes back through logsStateObserver, as Loading and then ResultRegisterLogs.
        binding.btnRegisterInCalendar.setOnClickListener {
            logsViewModel.registerInCalendar(
                timeInMillis = args.timeInMillis,
                elementsToAddOrReplace = registerViewModel.getRegisterData(),
            )
        }
    }

    /**
     * Example: sub-filter 13 with one sport selected enables the button, 0 with no activities
     * disables it, and any other id such as 5 always disables it.
     */
    override fun updateSubmitButton() {
        val subFilterId = elementsToAddOrReplace.filterExerciseControl.subFilterId
        binding.btnRegisterInCalendar.isEnabled =
            if (subFilterId == 13) {
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
            } else {
                subFilterId == 0 &&
                    elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
            }
        // Does nothing while adapter is null, and otherwise redraws the rows from position 1 so
        // they reflect the new selection.
        adapter?.apply { notifyItemRangeChanged(1, itemCount) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflateRegisterLogs(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so no state callback touches binding after the view is torn down.
        registerViewModel.uiState.removeObserver(registerStateObserver)
        logsViewModel.uiState.removeObserver(logsStateObserver)
        super.onDestroyView()
    }

    // MARK - SelectActivityManagerCallBack

    override fun navigateToActivityDetails(activity: Activity) {
        val directions =
            RegisterActivityLogsInCalendarFragmentDirections.actionToRegisterLogsInCalendarDetailsFragment(
                RegisterInCalendarDetailsData(
                    subFilterId = args.subFilterId,
                    activity = activity,
                    timeInMillis = args.timeInMillis,
                )
            )
        // Navigates only if the current destination still owns this action. Otherwise navigate
        // would throw IllegalArgumentException, for example on a second tap after the screen has
        // already changed.
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(directions)
        }
    }

    override fun navigateToSportDetails(sport: Sport) {
        val directions =
            RegisterActivityLogsInCalendarFragmentDirections.actionToRegisterLogsInCalendarDetailsFragment(
                RegisterInCalendarDetailsData(
                    subFilterId = args.subFilterId,
                    sport = sport,
                    timeInMillis = args.timeInMillis,
                )
            )
        // The same guard as for activities, since both go through the same action.
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(directions)
        }
    }

    override fun onFilterSelected(lastPosition: Int, position: Int, txt: String?) {
        // The selected position is passed as the sub-filter id, and txt is passed as the search
        // text.
        registerViewModel.getSelectedActivities(position, txt)
    }

    override fun close() {
        // Finishes the hosting activity, or does nothing if the fragment is no longer attached.
        this.activity?.finish()
    }

    override fun onExerciseFilterItemSelected(filterItem: ExercisesObjectiveFilterItem) {}

    /** A row opens its sport or activity to log it with details. */
    override fun onItemSelected(position: Int, sectionType: Int) {
        with(elementsToAddOrReplace.activitiesAndSports) {
            // Section 13 indexes the sports list and any other section indexes activities, so
            // position must be in range for that list.
            if (sectionType == 13) navigateToSportDetails(sports[position]) else navigateToActivityDetails(activities[position])
        }
    }

    override fun updateExercises(query: String?) {
        // Re-queries under the current sub-filter with the new search text.
        registerViewModel.getSelectedActivities(elementsToAddOrReplace.filterExerciseControl.subFilterId, query)
    }
}
