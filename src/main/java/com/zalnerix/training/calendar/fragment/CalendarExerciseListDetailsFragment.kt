/*
 * Shows a finished calendar session straight from its navigation arguments. A header is built from
 * the session number, its completion date and the two image URLs, followed by the session's
 * exercises. Tapping an exercise opens its log in edit mode. Every action that would change the
 * session shows the not-editable dialog instead, and closing finishes the activity.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.navigation.ActionToRegisterLogsInCalendarDetailsFragment
import app.calendar.navigation.CalendarExerciseListDetailsFragmentArgs
import app.databinding.FragmentWorkoutBinding
import app.training.selector.ExerciseListAdapter2
import app.zalnerix.observers.ObserverDispatcher
import calendar.CalendarViewModel
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.ExerciseDialogHelper
import training.actions.ExerciseActions
import training.holders.HeaderWorkout
import utils.DateFormatter

/**
 * A session of the calendar: its exercises, read-only. An exercise opens its logged details.
 */
class CalendarExerciseListDetailsFragment : Fragment(), ExerciseActions {

    companion object {
        const val STABLE = 0
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: FragmentWorkoutBinding
    lateinit var loadingUtil: LoadingDialog
    @JvmField var exerciseAdapter: ExerciseListAdapter2? = null
    private val args: CalendarExerciseListDetailsFragmentArgs by navArgs()
    private val viewModel: CalendarViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingUtil = LoadingDialog(childFragmentManager)
        // Both frames stay hidden, since the list is built directly from the arguments.
        binding.loadingFrame.visibility = View.GONE
        binding.actionFrame.visibility = View.GONE
        val session = args.session
        // The date uses the member's regional date pattern and IANA time zone. A session with no
        // completion date gets an empty string, never null.
        val summary = HeaderWorkout(
            getString(R.string.txt_sessions_enumerator, session.numberSession),
            session.dateCompleted?.let { DateFormatter.format(it, viewModel.userData.regionalSettings.date, viewModel.userData.timeZone.timeZoneByIana) }.orEmpty(),
            null,
            args.urlImage,
            args.urlImageBackground
        )
        // The adapter gets this fragment as its ExerciseActions, so every row action comes back to
        // the overrides below.
        exerciseAdapter = ExerciseListAdapter2(false, summary, session.exercises, this, viewModel.userData.regionalSettings, true, false)
        (binding.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = exerciseAdapter
        }
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(ObserverDispatcher(this, 0))
    }

    /** Opens the exercise's log: 13 a sport, 5 to 7 a machine, any other type an activity. */
    override fun onExerciseClick(exercise: Exercise) {
        // Only types 13 and 5 through 7 keep their id as the sub-filter. For example, type 6 gives
        // 6 and type 3 gives 0.
        val subFilterId = if (exercise.idTypeWorkout == 13 || exercise.idTypeWorkout in 5..7) exercise.idTypeWorkout else 0
        // The action is first looked up on the current destination. After a first tap has
        // navigated away, a second tap then does nothing instead of throwing for an unknown
        // action.
        if (findNavController().currentDestination?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null) {
            findNavController().navigate(
                ActionToRegisterLogsInCalendarDetailsFragment(RegisterInCalendarDetailsData(subFilterId = subFilterId, exercise = exercise, isEdition = true))
            )
        }
    }

    override fun onClosedIconClick() {
        // This closes the whole activity, not just this screen.
        requireActivity().finish()
    }

    /**
     * Every editing callback ends in the same dialog, because the session is read-only here.
     */
    override fun onAddExercise() = showNotEditablePermissionDialog()
    override fun onCompleteExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onCancelExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onReplaceExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onDeleteExercise(exercise: Exercise) = showNotEditablePermissionDialog()

    override fun showNotEditablePermissionDialog() {
        ExerciseDialogHelper.showNotEditable(childFragmentManager, requireContext())
    }
}
