/*
 * Shows and edits the series of one exercise in a workout, passing the series screen's actions to
 * WorkoutDetailsViewModel and redrawing from its LiveData. onCreateView builds the binding by
 * hand, then onViewCreated attaches five observers and the click and refresh listeners and calls
 * showSeries, and onDestroyView removes the observers and releases the player. The fragment runs
 * in one of two modes, chosen by navArgs.series. When it is empty, ids come from navArgs.exercise
 * and the series are loaded through the view model. Otherwise ids come from the first passed
 * series and the passed data is shown directly. Every SerieActions method makes that same choice
 * of ids.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import dn.ErrorCallback
import dn.ExerciseEditDirections
import dn.WorkoutDetailsArgs
import en.WorkoutDetailsViewModel
import qrcode.GoalCallback
import app.calendar.navigation.SerieTypeClickListener
import rg.PermissionDialogData
import rg.PermissionDialogFragment
import dialogs.ResultDialogFragment
import app.fragments.account.CallbackDispatcher
import app.clicks2.ResultCallback
import training.actions.SerieActions
import dialogs.LoadingDialog
import app.databinding.ConfirmationDialogBinding
import app.databinding.MultiViewBinding
import app.training.selector.SerieEditAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import java.util.ArrayList

@OptIn(KoinInternalApi::class)
class WorkoutDetailsFragment : Fragment(), SerieActions {

    /**
     * Created on first access and kept in this fragment's own ViewModelStore, so it outlives view
     * recreation; the Koin scope for the factory is looked up once, when the delegate is built
     * during fragment construction.
     */
    val viewModel: WorkoutDetailsViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            WorkoutDetailsViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(WorkoutDetailsViewModel::class, scope, null, null) }
        )
    }
    /**
     * Parsed lazily from the fragment arguments; if the fragment has no arguments Bundle at first
     * access, this throws IllegalStateException instead of falling back to defaults.
     */
    val navArgs: WorkoutDetailsArgs by NavArgsLazy(WorkoutDetailsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Assigned in onViewCreated; navigateToExerciseEdit must not run before that, or the lateinit
     * access throws.
     */
    private lateinit var navController: NavController
    /**
     * Assigned in onCreateView, which the framework calls before onViewCreated, where the binding
     * is first read.
     */
    lateinit var binding: ConfirmationDialogBinding
    @JvmField var detailBinding: SerieEditAdapter? = null
    /**
     * Created in onViewCreated with the child fragment manager; onSeriePositionSelected calls hide
     * on it only when it is non-null.
     */
    @JvmField var pagerAdapter: LoadingDialog? = null

    /**
     * One listener instance serves both cards of the button container.
     */
    private val cardClickListener = SerieTypeClickListener(this, 4)

    /**
     * The observers are fields, not lambdas built in onViewCreated, so onDestroyView can pass the
     * exact same instances to removeObserver; a fresh instance would remove nothing.
     */
    private val onSeriesObserver = CallbackDispatcher(this, 18)

    private val onSerieSavedObserver = ResultCallback(this, 15)

    private val onErrorObserver = ErrorCallback(this)

    private val onLoadingObserver = app.profile.progress.CallbackDispatcher(this, 17)

    private val onGoalObserver = GoalCallback(this, 8)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // All five subscriptions use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even before onDestroyView removes them.
        viewModel.series.observe(viewLifecycleOwner, onSeriesObserver)
        viewModel.serieSaved.observe(viewLifecycleOwner, onSerieSavedObserver)
        viewModel.serieError.observe(viewLifecycleOwner, onErrorObserver)
        viewModel.loading.observe(viewLifecycleOwner, onLoadingObserver)
        viewModel.goal.observe(viewLifecycleOwner, onGoalObserver)

        ((binding.acceptButton as MultiViewBinding).cardView as CardView).setOnClickListener(cardClickListener)
        ((binding.acceptButton as MultiViewBinding).frameView as CardView).setOnClickListener(cardClickListener)

        pagerAdapter = LoadingDialog(childFragmentManager)

        // Buttons are hidden whenever series were passed in, or when hideButtons is set; for
        // example an empty series array with hideButtons false keeps them visible.
        val hasWorkout = navArgs.series.isNotEmpty()
        if (hasWorkout || navArgs.hideButtons) {
            ((binding.acceptButton as MultiViewBinding).root as LinearLayout).visibility = View.GONE
        }

        (binding.buttonLayout as SwipeRefreshLayout).setOnRefreshListener(ErrorCallback(this))
        (binding.buttonLayout as SwipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))

        // Runs last, after every observer is attached, so a value pushed into serieSaved here is
        // held by LiveData and delivered to onSerieSavedObserver once the view lifecycle starts.
        showSeries()
    }

    /**
     * With no passed series it asks the view model to load them by the exercise's header and
     * detail ids; otherwise it converts the passed series itself and publishes them on serieSaved
     * as if just saved.
     */
    fun showSeries() {
        val viewModel = this.viewModel
        val idWorkoutHeader = navArgs.exercise.idWorkoutHeader
        val idExerciseDetail = navArgs.exercise.idExerciseDetail
        val series = navArgs.series
        if (series.isEmpty()) {
            // Launched in viewModelScope rather than a view-bound scope, so the load keeps running
            // if the view is destroyed and stops only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadSeries(idWorkoutHeader, idExerciseDetail)
            }
        } else {
            // Set in this branch because loadSeries is never called here.
            viewModel.seriesLoaded = true
            val editSerieList = ArrayList<EditSerie>()
            // Each passed entry becomes one EditSerie, copied field by field in constructor order;
            // three passed entries give a list of three.
            for (historicalSession in series) {
                editSerieList.add(
                    EditSerie(
                        historicalSession.dateCompleted,
                        historicalSession.distance,
                        historicalSession.duration,
                        historicalSession.id,
                        historicalSession.idDetail,
                        historicalSession.load,
                        historicalSession.weight,
                        historicalSession.numberRepetition,
                        historicalSession.numberSeries,
                        historicalSession.pulse,
                        historicalSession.rest,
                        historicalSession.rhythm
                    )
                )
            }

            // Any exception while building or publishing the data is printed and swallowed,
            // leaving the screen without series from this branch.
            try {
                // Only the first entry's observation is kept; observations on later entries are
                // dropped.
                val observation = series[0].observation
                val editSerieList2 = EditSerieList()
                editSerieList2.addAll(editSerieList)
                val editSerieData = EditSerieData(observation, editSerieList2)
                // setValue must run on the main thread, which is where onViewCreated calls this
                // method from.
                viewModel.serieSaved.setValue(editSerieData)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Adds a serie under the current mode's ids; in passed-series mode it also overwrites the
     * given serie's datePerformed with the first entry's dateCompleted, changing the caller's
     * object before handing it on.
     */
    override fun saveSerie(serie: EditSerie) {
        if (navArgs.series.isEmpty()) {
            viewModel.addSerie(
                navArgs.exercise.idWorkoutHeader,
                navArgs.exercise.idExerciseDetail,
                serie
            )
        } else {
            viewModel.addSerie(
                navArgs.series[0].idWorkoutHeader,
                navArgs.series[0].idDetail,
                serie.apply { datePerformed = navArgs.series[0].dateCompleted }
            )
        }
    }

    /**
     * Same choice of ids as saveSerie, but the serie is passed on unchanged, with no date copied.
     */
    override fun updateSerie(editSerie: EditSerie) {
        if (navArgs.series.isEmpty()) {
            viewModel.updateSerie(
                navArgs.exercise.idWorkoutHeader,
                navArgs.exercise.idExerciseDetail,
                editSerie
            )
        } else {
            viewModel.updateSerie(
                navArgs.series[0].idWorkoutHeader,
                navArgs.series[0].idDetail,
                editSerie
            )
        }
    }

    override fun onSeriePositionSelected(position: Int) {
        // hide runs first, so it takes effect whatever selectSeriePosition then does.
        pagerAdapter?.hide()
        if (navArgs.series.isEmpty()) {
            viewModel.selectSeriePosition(
                position, navArgs.exercise.idWorkoutHeader,
                navArgs.exercise.idExerciseDetail
            )
        } else {
            viewModel.selectSeriePosition(
                position, navArgs.series[0].idWorkoutHeader,
                navArgs.series[0].idDetail
            )
        }
    }

    /**
     * Saves the observation under the current mode's ids, then removes focus from the observation
     * field.
     */
    override fun saveObservation(observation: String) {
        if (navArgs.series.isEmpty()) {
            viewModel.saveObservation(observation, navArgs.exercise.idWorkoutHeader, navArgs.exercise.idExerciseDetail)
        } else {
            viewModel.saveObservation(
                observation, navArgs.series[0]
                    .idWorkoutHeader, navArgs.series[0].idDetail)
        }

        // clearFocus is posted to the main looper rather than called directly, so it runs after
        // the current event has been handled; with no detailBinding or holder nothing is posted.
        detailBinding?.observationHolder?.let {
            Handler(
                Looper.getMainLooper()
            ).post { it.clearFocus() }
        }
    }

    /**
     * Passes the exercise, its executions and both edit flags to the edit screen.
     */
    override fun navigateToExerciseEdit() {
        val exercise: Exercise = navArgs.exercise
        val executions: Array<Execution> = navArgs.executions
        val firstEditFlag = navArgs.firstEditFlag
        val secondEditFlag = navArgs.secondEditFlag
        val actionNavWorkoutDetailToExerciseEdit =
            ExerciseEditDirections(exercise, executions, firstEditFlag, secondEditFlag)

        val currentDestination = navController.currentDestination
        // navigate would throw IllegalArgumentException if the current destination has no such
        // action, for example on a second quick tap after the first has already navigated away;
        // this check makes that case, and a null destination, a no-op.
        if (currentDestination != null) {
            val currentAction = currentDestination.getAction(actionNavWorkoutDetailToExerciseEdit.actionId)
            if (currentAction != null) {
                navController.navigate(actionNavWorkoutDetailToExerciseEdit)
            }
        }
    }

    /**
     * Asks for confirmation first; only the first button's listener, set here, calls deleteSerie.
     */
    override fun confirmDeleteSerie(serie: EditSerie) {
        val resultData = ResultData().apply {
            title = getString(R.string.txt_warning)
            subtitle = getString(R.string.txt_going_to_delete_series)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            text1 = getString(R.string.txt_would_like_to_continue)
            textButton1 = getString(R.string.btn_txt_yes)
            textButton2 = getString(R.string.btn_txt_no)
            level = LevelResultScreen.WARNING
            listener1 = object : ResultDialogFragment.Listener {
                override fun onClick() {
                    // The ids are chosen when the button is clicked, not when the dialog is built.
                    if (navArgs.series.isEmpty()) {
                        viewModel.deleteSerie(
                            navArgs.exercise.idWorkoutHeader,
                            navArgs.exercise.idExerciseDetail,
                            serie
                        )
                    } else {
                        viewModel.deleteSerie(
                            navArgs.series[DEFAULT_INDEX].idWorkoutHeader,
                            navArgs.series[DEFAULT_INDEX].idDetail,
                            serie
                        )
                    }
                }
            }
        }
        ResultDialogFragment().apply {
            this.resultData = resultData

        }.show(childFragmentManager, "Dialog_remove_serie")
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Builds the binding by hand: the layout is inflated without a parent, each required child is
     * looked up by id, and a missing one throws NullPointerException naming that id's resource, so
     * a layout change fails here instead of later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater; the inflater and container arguments are not
        // used.
        val root = layoutInflater.inflate(R.layout.fragment_workout_details, null, false)
        val buttonContainer: View =
            ViewBindings.findChildViewById(root, R.id.button_container) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(
                        R.id.button_container
                    )
            )
        // The button children are looked up inside buttonContainer, not root.
        val btnCanceled =
            ViewBindings.findChildViewById(buttonContainer, R.id.btn_canceled) as CardView? ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.btn_canceled)
            )
        val btnCompleted =
            ViewBindings.findChildViewById(buttonContainer, R.id.btn_completed) as CardView? ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.btn_completed)
            )
        val ivIconButtonCancel = ViewBindings.findChildViewById(
            buttonContainer, R.id.iv_icon_button_cancel
        ) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.iv_icon_button_cancel)
            )
        val ivIconButtonCompleted = ViewBindings.findChildViewById(
            buttonContainer, R.id.iv_icon_button_completed
        ) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.iv_icon_button_completed)
            )
        val tvTextButtonIconCancel = ViewBindings.findChildViewById(
            buttonContainer, R.id.tv_text_button_icon_cancel
        ) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.tv_text_button_icon_cancel)
            )
        val tvTextButtonIconCompleted = ViewBindings.findChildViewById(
            buttonContainer, R.id.tv_text_button_icon_completed
        ) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    buttonContainer.resources.getResourceName(R.id.tv_text_button_icon_completed)
            )
        // The button container must be a LinearLayout, because the cast here and the visibility
        // change in onViewCreated both depend on it.
        val multiView = MultiViewBinding(
            buttonContainer as LinearLayout,
            btnCanceled, btnCompleted, ivIconButtonCancel,
            ivIconButtonCompleted, tvTextButtonIconCancel,
            tvTextButtonIconCompleted, 1
        )

        val frameLoading = ViewBindings.findChildViewById(root, R.id.frame_loading) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_loading))
        val progressBar = ViewBindings.findChildViewById(root, R.id.progressBar_loading) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar_loading))
        val recycler = ViewBindings.findChildViewById(root, R.id.recycler_workout_details) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_workout_details))
        val swipeRefresh = ViewBindings.findChildViewById(root, R.id.swipe_refresh_exercise_details) as SwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.swipe_refresh_exercise_details))

        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        binding = ConfirmationDialogBinding(
            root as CoordinatorLayout,
            multiView,
            frameLoading, progressBar,
            recycler, swipeRefresh, 8
        )
        return binding.asCoordinatorLayout()
    }

    /**
     * Removes every observer added in onViewCreated, so a recreated view does not receive the same events
     * twice.
     */
    override fun onDestroyView() {
        viewModel.series.removeObserver(onSeriesObserver)
        viewModel.serieSaved.removeObserver(onSerieSavedObserver)
        viewModel.serieError.removeObserver(onErrorObserver)
        viewModel.loading.removeObserver(onLoadingObserver)
        viewModel.goal.removeObserver(onGoalObserver)

        // Runs the header actions clean-up before super.onDestroyView().
        detailBinding?.headerHolder?.binding?.actions?.player?.release()
        super.onDestroyView()
    }

    /**
     * Pauses playback without releasing the player; release happens only in onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        detailBinding?.headerHolder?.binding?.actions?.player?.playWhenReady = false
    }

    /**
     * Shows a one-button notice that the serie cannot be edited; the tag names this dialog in the
     * child fragment manager.
     */
    override fun showNotEditablePermissionDialog() {
        rg.PermissionDialogFragment().apply {
            dialogData =
                PermissionDialogData(
                    this@WorkoutDetailsFragment.getString(R.string.txt_not_edit_serie_permission),
                    this@WorkoutDetailsFragment.getString(R.string.txt_ok)
                )
        }.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    companion object {
        /**
         * Index of the passed series entry whose ids confirmDeleteSerie uses; the other methods
         * read that same first entry with a literal 0.
         */
        const val DEFAULT_INDEX = 0
    }
}
