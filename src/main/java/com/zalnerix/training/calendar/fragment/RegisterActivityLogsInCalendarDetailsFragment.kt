/*
 * Shows a form for logging a new calendar entry, or for viewing and editing an existing one,
 * depending on the navigation arguments. onViewCreated reads those arguments and picks the header
 * label, the image and a field list by subFilterId. It then binds one EditSerieParameter per field
 * onto the shared serie, and each parameter reports changes back through onSerieSaved. In edit
 * mode every reported change, and each debounced text change from textWatcher, goes to a view
 * model update; in create mode changes only toggle the add-or-replace button. Back presses go
 * through confirmExit, and an exercise or calendar emission from the view model closes the screen
 * by clearing exitAllowed and repeating the back press.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.calendar.navigation.RegisterActivityLogsInCalendarDetailsFragmentArgs
import app.clicks.ClickDispatcher
import app.profile.progress.CallbackDispatcher
import app.zalnerix.observers.ObserverDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import calendarbinding.RegisterLogsBinding as RegisterActivityLogsInCalendarDetailsBinding
import dialogs.ResultDialogFragment
import app.training.ui.EditSerieParameter
import app.training.ui.SerieField
import training.ExerciseDialogHelper
import listener.ActivityLogsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DateFormatter
import utils.DialogUtils
import calendar.CalendarViewModel as ActivityLogsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements ActivityLogsListener through confirmExit, showNotEditableDialog and onSerieSaved,
 * which the bound field views and dialogs call back into.
 */
class RegisterActivityLogsInCalendarDetailsFragment : Fragment(), ActivityLogsListener {

    companion object {
        const val STABLE = 0
        const val FIRST_INDEX = 0
        const val `$r8$clinit` = 0
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterActivityLogsInCalendarDetailsBinding
    private val navArgs: RegisterActivityLogsInCalendarDetailsFragmentArgs by navArgs()
    /** The arguments, for the dispatchers' branches of this screen. */
    val args: RegisterActivityLogsInCalendarDetailsFragmentArgs get() = navArgs

    /** A new log's is the activity's, so the list that opened it sees the result and closes. */
    val calendarViewModel: ActivityLogsViewModel by viewModel(
        ownerProducer = {
            if (navArgs.data.isEdition) this else requireActivity()
        }
    )

    /**
     * Fields for subFilterId 13; activityFields below is the same list without DISTANCE.
     */
    private val sportFields = listOf(SerieField.DATE, SerieField.HOUR, SerieField.DURATION, SerieField.DISTANCE)
    private val activityFields = listOf(SerieField.DATE, SerieField.HOUR, SerieField.DURATION)
    /**
     * Bound for subFilterId 5 and 7, always read-only.
     */
    private val machineStrengthFields =
        listOf(
            SerieField.REPETITIONS,
            SerieField.WEIGHT,
            SerieField.LOAD,
            SerieField.EXECUTION_TIME,
            SerieField.REST_TIME
        )
    /**
     * Bound for subFilterId 6, also read-only.
     */
    private val machineCardioFields =
        listOf(
            SerieField.REPETITIONS,
            SerieField.DISTANCE,
            SerieField.EXECUTION_TIME,
            SerieField.REST_TIME
        )

    /**
     * Starts as the current moment in UTC, with a literal Z suffix. Because this is never empty,
     * hasLogData is true unless something later clears datePerformed.
     */
    @JvmField val serie: EditSerie = EditSerie(
        datePerformed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
    )

    /**
     * While true, a back press asks confirmExit; once false, the next back press leaves the
     * screen.
     */
    private val exitAllowed = AtomicBoolean(true)
    /**
     * Set when a debounced edit is about to be saved in edit mode.
     */
    @JvmField val savingInProgress = AtomicBoolean(false)

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (exitAllowed.get()) {
                    confirmExit()
                } else {
                    // Disabling first makes the dispatcher skip this callback on the repeated
                    // press, so it falls through to the default handling instead of calling this
                    // method again.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against the view lifecycle, so the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // A value of zero or less keeps the current-time default from the serie initializer.
        if (navArgs.data.timeInMillis > 0) {
            serie.datePerformed = DateFormatter.formatDate(navArgs.data.timeInMillis)
        }
        // Picks the header label. Only the 5..7 branch can show the machine panel; every other
        // branch leaves it as the layout defines it.
        if (navArgs.data.subFilterId == 13) {
            binding.editViewSportActivity.tvActivityType.text =
                getString(R.string.txt_sport)
        } else if (navArgs.data.subFilterId in 5..7) {
            binding.editViewSportActivity.tvActivityType.text =
                getString(R.string.txt_machine)
            // machine platforms that have their own logo
            val platformList = listOf(11, 17, 28, 14, 16, 15, 18)
            if (navArgs.data.exercise?.platform in platformList) {
                binding.layoutMachine.visibility = View.VISIBLE
                // first() throws on an empty machine list, which is caught to show an empty name.
                // A null list gives null text instead.
                binding.tvMachineName.text = try {
                    navArgs.data.exercise
                        ?.roomMachineInfo
                        ?.first()
                        ?.machineName
                } catch (e: NoSuchElementException) {
                    ""
                }
                binding.ivMachine.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        when (navArgs.data.exercise?.platform) {
                            11 -> R.drawable.bodytone
                            17 -> R.drawable.bh
                            28 -> R.drawable.fittrack
                            14 -> R.drawable.lifefitness
                            16 -> R.drawable.matrix
                            15 -> R.drawable.mywellness
                            18 -> R.drawable.preva
                            else -> R.drawable.circle_gray
                        }
                    )
                )
            } else {
                binding.layoutMachine.visibility = View.GONE
            }
        } else {
            binding.editViewSportActivity.tvActivityType.text =
                getString(R.string.txt_activity)
        }
        // Stored values are copied into serie before loadExerciseImage binds the field views, so
        // those views open showing them. If exercise is null, no fields are bound at all.
        if (navArgs.data.isEdition) {
            navArgs.data.exercise?.let { exercise ->
                exercise.dateCompleted?.let {
                    serie.datePerformed = it
                }
                serie.distance = exercise.distance
                serie.duration = exercise.timeDuration
                serie.load = exercise.weight
                serie.rest = exercise.timeRestSeconds
                serie.weight = exercise.weightKg
                serie.numberRepetition = exercise.numberRepetition
                serie.numberSeries = exercise.numberSerie
                loadExerciseImage(
                    exercise.exercise.orEmpty(),
                    exercise.urlExerciseImageAlternative ?: exercise.urlExercise
                )
            }
        } else if (navArgs.data.subFilterId == 13) {
            navArgs.data.sport?.let {
                loadExerciseImage(it.name, it.image.url)
            }
            binding.btnSave.text = getString(R.string.btn_txt_register_sport)
        } else {
            // A new activity log starts with the activity's own duration, or 0 when there is none.
            serie.duration = navArgs.data.activity?.durationSeconds ?: 0
            navArgs.data.activity?.let {
                loadExerciseImage(it.name, it.photo)
            }
            binding.btnSave.text = getString(R.string.txt_log_activity)
        }
        if (navArgs.data.isEdition) {
            binding.toolbar.setTitle(getString(R.string.txt_details))
        } else {
            binding.toolbar.setTitle(getString(R.string.txt_log_activity))
        }
        binding.btnSave.setOnClickListener(ClickDispatcher(this, 17))
        calendarViewModel.exerciseLiveData.observe(viewLifecycleOwner, exerciseObserver)
        calendarViewModel.permissionLiveData.observe(viewLifecycleOwner, permissionObserver)
        calendarViewModel.calendarLiveData.observe(viewLifecycleOwner, calendarObserver)
        calendarViewModel.notesLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        calendarViewModel.updateLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 11))
        // Edit mode asks the view model for the exercise's details; create mode instead sets the
        // initial visibility of the add-or-replace button.
        if (navArgs.data.isEdition) {
            navArgs.data.exercise?.let {
                calendarViewModel.loadExerciseInfo(it)
            }
        } else {
            updateButtonsVisibility()
        }
    }


    fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Besides loading the image, sets the title and hides the header, the second tab and the
     * add-or-replace button. It then binds the field list that matches subFilterId, so it must run
     * only after serie holds its starting values.
     */
    private fun loadExerciseImage(title: String, image: String?) {
        Glide.with(binding.ivExerciseDetail)
            .load(image)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivExerciseDetail)
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvExerciseName.text = title
        binding.editViewSportActivity.layoutHeader.visibility = View.GONE
        binding.tabLayout.getTabAt(1)?.view?.visibility = View.INVISIBLE
        binding.layoutButtonAddOrReplace.visibility = View.GONE

        val settings = calendarViewModel.centerInfo.regionalSettings
        val timeZone = calendarViewModel.centerInfo.timeZone
        // Machine fields are never editable. Sport and activity fields are always editable when
        // creating, and editable when editing only if the center's canMemberEditWorkout allows it.
        when {
            navArgs.data.subFilterId == 5 || navArgs.data.subFilterId == 7 ->
                addSportActivityViews(machineStrengthFields, settings, timeZone, false)
            navArgs.data.subFilterId == 6 ->
                addSportActivityViews(machineCardioFields, settings, timeZone, false)
            navArgs.data.subFilterId == 13 -> // sport
                addSportActivityViews(
                    sportFields,
                    settings,
                    timeZone,
                    if (navArgs.data.isEdition) {
                        calendarViewModel.centerInfo.center.centerPermission.canMemberEditWorkout
                    } else {
                        true
                    }
                )
            else -> {
                addSportActivityViews(
                    activityFields,
                    settings,
                    timeZone,
                    if (navArgs.data.isEdition) {
                        calendarViewModel.centerInfo.center.centerPermission.canMemberEditWorkout
                    } else {
                        true
                    }
                )
            }
        }
    }

    /**
     * Debounces typing. Each change cancels the pending timer, and afterTextChanged schedules a
     * new one 1500 ms out. For example, edits at 0 ms and 800 ms cancel the first task and save
     * once, at 2300 ms.
     */
    @JvmField val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Drops the pending save as soon as the text starts changing, before afterTextChanged
            // reschedules it.
            debounceTimer?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            with(debounceTimer) {
                this?.cancel()
                debounceTimer = Timer()
                debounceTimer?.schedule(
                    object : TimerTask() {
                        // Runs on the Timer's own thread rather than the main thread. It hides the
                        // keyboard only while the fragment still has a view.
                        override fun run() {
                            view?.let { view ->
                                // Obtiene el administrador de entrada
                                val imm = requireContext().getSystemService(
                                    Context
                                        .INPUT_METHOD_SERVICE
                                ) as InputMethodManager

                                // Oculta el teclado
                                imm.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                            if (navArgs.data.isEdition) {
                                savingInProgress.set(true)
                                Handler(Looper.getMainLooper()).post {
                                }
                            }
                            // Passes the typed text as the notes, or an empty string when it is
                            // null. This call is made in both modes.
                            saveSerie(serie, s?.toString() ?: "")
                        }
                    },
                    1500L
                )
            }
        }
    }

    /**
     * Checks the current state before acting, so the slide animation plays only when the
     * visibility actually flips and not on every call.
     */
    private fun updateButtonsVisibility() {
        if (hasLogData()) {
            if (binding.layoutButtonAddOrReplace.isGone) {
                binding.layoutButtonAddOrReplace.apply {
                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
                    visibility = View.VISIBLE
                }
            }
        } else {
            if (binding.layoutButtonAddOrReplace.isVisible) {
                binding.layoutButtonAddOrReplace.apply {
                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_down))
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * True when any of date, distance or duration is set.
     */
    private fun hasLogData(): Boolean =
        serie.datePerformed.isNotEmpty() || serie.distance != 0.0 || serie.duration != 0

    /**
     * Asks before leaving only when creating and something has been entered, either log data or
     * notes. Edit mode always leaves at once.
     */
    override fun confirmExit() {
        if (!navArgs.data.isEdition && (hasLogData() || binding.etNotes.text
            .toString().isNotEmpty())
        ) {
            try {
                DialogUtils.showExitConfirmationDialog(
                    childFragmentManager,
                    requireContext(),
                    object : ResultDialogFragment.Listener {
                        override fun onClick() {
                            exitAllowed.set(false)
                            activity?.onBackPressed()
                        }
                    }
                )
            } catch (e: IllegalStateException) {
                exitAllowed.set(false)
                activity?.onBackPressed()
            }
        } else {
            exitAllowed.set(false)
            activity?.onBackPressed()
        }
    }

    /**
     * Creates one EditSerieParameter per field, in list order. They all write to the same serie
     * object, report to this fragment, and attach to the editViewSportActivity root.
     */
    private fun addSportActivityViews(
        fields: List<SerieField>,
        settings: RegionalConfigurationDataSettings,
        timeZone: TimeZoneData,
        isEditable: Boolean
    ) {
        // Each field gets its own parameter instance, but with shared settings, time zone and
        // editability.
        fields.forEach { serieField ->
            EditSerieParameter(
                serie,
                isEditable,
                settings,
                timeZone,
                serieField,
                this,
                childFragmentManager
            ).bindParameterView(
                requireContext(),
                binding.editViewSportActivity.root
            )
        }
    }

    /**
     * Sends the serie and notes to the update that matches subFilterId, checking 5..7 first and
     * then 13. Nothing is sent when exercise is null, which is always the case for a new log
     * unless the arguments carry one.
     */
    private fun saveSerie(dataSerie: EditSerie, notes: String) {
        when (navArgs.data.subFilterId) {
            in 5..7 -> {
                navArgs.data.exercise?.let {
                    calendarViewModel.updateMachineSerie(it, dataSerie, notes)
                }
            }
            13 -> { // sport
                navArgs.data.exercise?.let {
                    calendarViewModel.updateSportSerie(it, dataSerie, notes)
                }
            }
            else -> {
                navArgs.data.exercise?.let {
                    calendarViewModel.updateActivitySerie(it, dataSerie, notes)
                }
            }
        }
    }

    /**
     * The emitted value is ignored; any emission counts as a finished save and closes the screen
     * without asking.
     */
    private val exerciseObserver = Observer<Boolean> {
        exitAllowed.set(false)
        activity?.onBackPressed()
    }
    /**
     * Same exit path as exerciseObserver, but for calendar updates.
     */
    private val calendarObserver = Observer<Any> {
        exitAllowed.set(false)
        activity?.onBackPressed()
    }
    /**
     * Shared by onTextChanged and afterTextChanged, so at most one scheduled save is pending
     * through this reference.
     */
    private var debounceTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container and not attached to it; the Fragment attaches the
        // returned root itself.
        binding = RegisterActivityLogsInCalendarDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Detaches the three observers held in fields. These were already bound to viewLifecycleOwner,
     * so this only detaches them earlier.
     */
    override fun onDestroyView() {
        calendarViewModel.exerciseLiveData.removeObserver(exerciseObserver)
        calendarViewModel.permissionLiveData.removeObserver(permissionObserver)
        calendarViewModel.calendarLiveData.removeObserver(calendarObserver)
        super.onDestroyView()
    }

    /**
     * Ignores the emitted string and defers to showNotEditableDialog, which checks the permission
     * itself.
     */
    private val permissionObserver = Observer<String> {
        showNotEditableDialog()
    }

    /**
     * Shows the dialog only when editing and the center forbids member edits; creating never shows
     * it.
     */
    override fun showNotEditableDialog() {
        if (navArgs.data.isEdition && !calendarViewModel.centerInfo.center.centerPermission.canMemberEditWorkout) {
            ExerciseDialogHelper.showNotEditable(childFragmentManager, requireContext())
        }
    }

    /**
     * Called by the bound field views after they change serie. Edit mode saves right away with the
     * current notes; create mode only refreshes the add-or-replace button, leaving the actual save
     * to the save button.
     */
    override fun onSerieSaved(editSerie: EditSerie) {
        if (navArgs.data.isEdition) {
            saveSerie(editSerie, binding.etNotes.text.toString())
        } else {
            updateButtonsVisibility()
        }
    }
}
