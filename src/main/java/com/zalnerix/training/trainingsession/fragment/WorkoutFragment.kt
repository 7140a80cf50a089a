/*
 * Shows one session of the routine, picked by the week and day numbers in the arguments, and
 * reloads it every time the screen resumes. Four view-model results go to observer objects built
 * with this fragment, while deletions are handled inline. Complete, cancel and delete show the
 * loading dialog before calling the view model. Add and replace open the add-or-replace activity
 * with the session's header and numbers. Tapping an exercise opens the series editor through
 * navigate, which skips any action the current destination lacks.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.navigation.ActionToAddOrReplaceActivity
import app.calendar.navigation.ActionToWorkoutDetails
import app.clicks2.ResultCallback
import app.databinding.FragmentWorkoutBinding
import app.fragments.account.CallbackDispatcher
import app.training.selector.ExerciseListAdapter2
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import dialogs.LoadingDialog
import dialogs.ResultDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import rg.PermissionDialogData
import rg.PermissionDialogFragment
import training.ExerciseDialogHelper
import training.actions.ExerciseActions
import viewmodel.TrainingViewModel

/**
 * The exercises of one session of the routine: open one in the series editor, complete, cancel,
 * replace or delete it from its menu, add exercises, and finish the session.
 */
class WorkoutFragment : Fragment(), ExerciseActions {

    lateinit var binding: FragmentWorkoutBinding
    lateinit var loadingUtil: LoadingDialog
    lateinit var navController: NavController
    /**
     * Set from outside this class. Deletions change it in place instead of reloading the whole
     * session.
     */
    @JvmField var exerciseAdapter: ExerciseListAdapter2? = null
    /**
     * The fragment itself, exposed through its ExerciseActions type.
     */
    @JvmField val exerciseActions: ExerciseActions = this

    val viewModel: TrainingViewModel by viewModel()
    val args: WorkoutFragmentArgs by navArgs()

    private val workoutObserver = ResultCallback(this, 14)
    private val completedObserver = CallbackDispatcher(this, 17)
    private val cancelledObserver = app.profile.progress.CallbackDispatcher(this, 16)
    private val validatedObserver = ObserverDispatcher(this, 14)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and no parent container.
        binding = FragmentWorkoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        loadingUtil = LoadingDialog(childFragmentManager)
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The action frame starts hidden.
        binding.actionFrame.visibility = View.GONE
        with(binding.swipeRefresh as SwipeRefreshLayout) {
            // Pull-to-refresh reloads through the same path as onResume.
            setOnRefreshListener { loadSeries() }
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }
        viewModel.exercises.observe(viewLifecycleOwner, workoutObserver)
        viewModel.exerciseCompleted.observe(viewLifecycleOwner, completedObserver)
        viewModel.exerciseCancelled.observe(viewLifecycleOwner, cancelledObserver)
        viewModel.workoutValidated.observe(viewLifecycleOwner, validatedObserver)
        // The loading dialog is hidden for every result. A null result shows a short generic error
        // toast; otherwise the row is removed from the adapter without a reload.
        viewModel.exerciseDeleted.observe(viewLifecycleOwner) { exercise ->
            loadingUtil.hide()
            if (exercise != null) exerciseAdapter?.removeExercise(exercise)
            else Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Exercises are loaded again each time the screen shows, so added or edited ones appear. */
    override fun onResume() {
        super.onResume()
        loadSeries()
    }

    /** Loads the session's exercises. */
    fun loadSeries() {
        // The loading frame shows until the loaded result is handled elsewhere.
        binding.loadingFrame.visibility = View.VISIBLE
        viewModel.loadWorkout(args.numberSessionWeek, args.numberSessionDay)
    }

    /** The session has exercises: its finish button sends the completed ones. */
    fun setUpFinishWorkout() {
        // The finish button has no click listener until this method is called.
        binding.view1.setOnClickListener {
            loadingUtil.show()
            viewModel.validateWorkout()
        }
    }

    private fun navigate(directions: NavDirections) {
        // Skips navigation when the current destination lacks the action, which would otherwise
        // throw.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    /**
     * The header id falls back to 0 while no session is loaded, and the exercise is null when
     * adding. Example: header 42, day 3, week 2 and exercise X give AddOrReplaceBasicData(42, 3,
     * 2, X), with the day placed before the week.
     */
    private fun basicData(exercise: Exercise? = null) = AddOrReplaceBasicData(
        viewModel.workoutSession?.idWorkoutHeader ?: 0, args.numberSessionDay, args.numberSessionWeek, exercise
    )

    override fun onClosedIconClick() {
        navController.popBackStack()
    }

    override fun onExerciseClick(exercise: Exercise) {
        // Executions stay empty until a session is loaded.
        val executions = viewModel.workoutSession?.executions.orEmpty().toTypedArray()
        navigate(ActionToWorkoutDetails(WorkoutDetailsData(exercise.exercise.orEmpty(), exercise, executions)))
    }

    override fun onAddExercise() {
        // Action 0 adds to the day, and onReplaceExercise passes 1 with the exercise to replace.
        // These values match what AddOrReplaceExerciseFragmentArgs reads.
        navigate(ActionToAddOrReplaceActivity(0, basicData()))
    }

    override fun onReplaceExercise(exercise: Exercise) {
        navigate(ActionToAddOrReplaceActivity(1, basicData(exercise)))
    }

    override fun onCompleteExercise(exercise: Exercise) {
        loadingUtil.show()
        viewModel.completeExercise(exercise)
    }

    override fun onCancelExercise(exercise: Exercise) {
        ExerciseDialogHelper.showCancelExerciseDialog(requireContext(), childFragmentManager, object : ResultDialogFragment.OptionListener {
            override fun onOptionSelected(option: Int) {
                loadingUtil.show()
                // Dialog options count from 0, but the view model gets option + 1, so choosing the
                // first option sends 1.
                viewModel.cancelExercise(exercise, option + 1)
            }
        })
    }

    override fun onDeleteExercise(exercise: Exercise) {
        ExerciseDialogHelper.showDeleteExerciseDialog(requireContext(), childFragmentManager, object : ResultDialogFragment.Listener {
            // The exercise is deleted only after the dialog is confirmed.
            override fun onClick() {
                loadingUtil.show()
                viewModel.deleteExercise(exercise)
            }
        })
    }

    override fun showNotEditablePermissionDialog() {
        PermissionDialogFragment().apply {
            dialogData = PermissionDialogData(this@WorkoutFragment.getString(R.string.txt_not_edit_workout_permission), this@WorkoutFragment.getString(R.string.txt_ok))
        }.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onDestroyView() {
        // The loading dialog is hidden before the view goes so it does not stay over the next
        // screen.
        loadingUtil.hide()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
    }
}
