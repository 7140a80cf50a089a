/*
 * Shows a diet screen backed by DietViewModel, with a week calendar, two day-type tabs, a meal
 * list and a kcal and macronutrient summary. onViewCreated builds the calendar, toolbar and tabs,
 * registers six LiveData observers and then triggers the first load. That load uses a menu from
 * the navigation arguments when one is present, and today's date otherwise. Picking a date,
 * clicking a meal or toggling one calls into the view model, passing whether the first tab is
 * selected. The view model's LiveData then updates the UI through the observer fields, which are
 * detached again in onDestroyView.
 */
package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.observer.IndexedObserver
import app.ui.calendar.OnDateSelectedListener as DateSelectedListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.diet.Diet
import databinding.DietBinding
import dates.DateRangeChecker
import dialogs.InfoDialogArgs
import dialogs.InfoDialogCallback
import dialogs.InfoDialogFragment
import app.dispatch.EventDispatcher
import app.center.listeners.DispatchingClickListener
import java.util.Calendar
import kotlin.math.roundToInt
import app.listeners.DietIntakeListener
import listeners.DietSelection
import navargs.DependencyScope
import navargs.DietArgs
import observers.LoadingObserver
import observers.ReloadObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import diet.DietViewModel

/**
 * Fragment que muestra la nutrición del ejercicio.
 *
 */
class DietFragment : Fragment(), DietIntakeListener {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Only dietViewData is read from these arguments, in onViewCreated, to choose how the first
     * load happens.
     */
    private val navArgs: DietArgs by navArgs()
    val viewModel: DietViewModel by viewModel()

    lateinit var binding: DietBinding
    lateinit var navController: NavController

    private var selectedPositions: ArrayList<Int> = ArrayList()
    /**
     * Cleared whenever a new date is picked, so a selection made for the previous date is not
     * kept.
     */
    private var pendingSelection: DietSelection? = null
    /**
     * Holds the progress bar passed by the latest onMealToggled call and is replaced on each
     * toggle.
     */
    private var progressBar: ProgressBar? = null

    /** Al cambiar la fecha entrenamiento. */
    private val calendarListener: DateSelectedListener =
        object : DateSelectedListener {

            // Hides the list and shows the loading frame before requesting the diet for the chosen
            // date, so the previous day's meals are not visible while loading.
            override fun onDateSelected(selectedDate: String) {
                pendingSelection = null
                binding.rvDietList.visibility = View.GONE
                binding.frameLoading.visibility = View.VISIBLE
                viewModel.loadDiet(selectedDate,  true, null)
            }
        }

    /**
     * Each observer field is built once per fragment instance from the fragment and a fixed
     * integer, and is reused every time the view is recreated.
     */
    private val dietObserver = DependencyScope(this, 0)


    private val mealsObserver = EventDispatcher(this, 12)

    private val loadingObserver = LoadingObserver(this, 10)

    private val kcalObserver = ReloadObserver(this, 14)

    private val errorObserver = IndexedObserver(this, 22)

    private val dataObserver = DependencyScope(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Diet_HomeScreen", null)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DietBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Obtenemos el controlador de navegación. */
        navController = view.findNavController()
        super.onViewCreated(view, savedInstanceState)
        /** Iniciaruzamos desplegable de la dieta. */
        binding.rvDietList.apply {
            layoutManager = LinearLayoutManager(this@DietFragment.context)
            setHasFixedSize(true)
        }

        /** Obtenemos fecha y sus datos del calendario. */
        val currentDate = DateRangeChecker.getCurrentDate()
        // The calendar is only configured while the fragment has a context, because the day
        // letters and month names are read from it.
        context?.let { context ->
            val firstWeekDay = if (viewModel.centerPreferences.getConfig().firstWeekDay == 7)
                Calendar.MONDAY else Calendar.SUNDAY
            val arrayLetterDays = arrayListOf<String>()
            arrayLetterDays.addAll(DateRangeChecker.getLetterDays(context))
            val arrayMonthsName = arrayListOf<String>()
            arrayMonthsName.addAll(DateRangeChecker.getMonthNames(context))
            binding.componentCalendarSelectorDiet.apply {
                setCalendarWeekSelectorListener(calendarListener)
                setArrayLetterDays(arrayLetterDays)
                setArrayMonthsName(arrayMonthsName)
                initCalendar(currentDate, firstWeekDay)
            }
        }

        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        // The close button's clicks go through DispatchingClickListener with this fragment and the
        // code 13.
        binding.toolbarComponent.toolbarBinding.btnClose.setOnClickListener(DispatchingClickListener(this, 13))

        /** Añadimos los tipos de días. */
        binding.tabLayoutMainDiet.apply {
            val trainingDay = newTab().apply { setText(getString(R.string.txt_training_day)) }
            val breakDay = newTab().apply { setText(getString(R.string.txt_break_day)) }

            // The order matters: the training-day tab is added first, so selectedTabPosition == 0
            // is what onItemClick and onMealToggled read as the training day.
            addTab(trainingDay)
            addTab(breakDay)

        }

        /** Añadiendo los observer. */
        viewModel.dietLiveData.observe(viewLifecycleOwner, dietObserver)
        viewModel.mealsLiveData.observe(viewLifecycleOwner, mealsObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.kcalLiveData.observe(viewLifecycleOwner, kcalObserver)
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.dataLiveData.observe(viewLifecycleOwner, dataObserver)

        val menuDiet = navArgs.dietViewData

        // Loads the passed menu only when both dietViewData and its menuDiet are non-null.
        // Otherwise it loads today's date, using the same call the calendar makes when the date
        // changes.
        if (menuDiet != null && menuDiet.menuDiet != null) {
            viewModel.loadMenuDiet(menuDiet)
        } else {
            viewModel.loadDiet(DateRangeChecker.getCurrentDateString(),  true, null)
        }

    }

    /**
     * Actualizamos información dieta
     *
     * @param updatedDiet para actualizar sus datos
     * */
    fun bindDietData(updatedDiet: Diet) {
        binding.componentResumeDiet.apply {
            // Each percentage is rounded to the nearest whole number before formatting, so 32.6 is
            // shown as 33.
            tvDietInfoProteinPercent.text  = getString(R.string.txt_percentage_label_android, updatedDiet.proteinPercentage.roundToInt().toString())
            tvDietInfoCarbohydratesPercent.text =  getString(R.string.txt_percentage_label_android, updatedDiet.hydratesPercentage.roundToInt().toString())
            tvDietInfoGreasePercent.text =  getString(R.string.txt_percentage_label_android, updatedDiet.fatPercentage.roundToInt().toString())
            tvDietInfoKcalConsumed.text =  getString(R.string.txt_count_kcal, updatedDiet.kcalsCompleted.roundToInt())
            tvDietInfoKcalTotal.text = getString(R.string.txt_kcal_score, updatedDiet.kcalsObjetive.roundToInt())
            /** Hallamos el % de kcal del día. */
            val actualPercent = Math.ceil(updatedDiet.kcalsCompleted.div(updatedDiet.kcalsObjetive).times(100)).toInt()
            pbInfoDietKcalProgress.setProgress(actualPercent)
        }
    }

    override fun onItemClick(position: Int) {
        // The second argument is true only while the first (training day) tab is selected.
        viewModel.toggleMeal(position, binding.tabLayoutMainDiet.selectedTabPosition == 0)
    }

    override fun onMealToggled(position: Int, isValidated: Boolean, progressBar: ProgressBar?) {
        // Stores the row's progress bar in the field before asking the view model to update that
        // meal's progress for the current tab.
        this.progressBar = progressBar
        viewModel.updateMealProgress(position, isValidated, binding.tabLayoutMainDiet.selectedTabPosition == 0)
    }

    /** Muestra dialog de información. */
    fun showInfoDialog(title: String?, message: String?) {
        val dialogArgs = InfoDialogArgs(
            title = title,
            subtitle = message,
            btnLabel = getString(R.string.txt_ok),
            callback = object : InfoDialogCallback {
                // The accept callback is empty, so pressing the button triggers nothing in this
                // fragment.
                override fun onAccept() { }
            }
        )
        InfoDialogFragment().apply {
            // The dialog is shown with childFragmentManager, which ties it to this fragment rather
            // than to the activity.
            args = dialogArgs
        }.show(childFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Remove observers
        viewModel.dietLiveData.removeObserver(dietObserver)
        // Removing the observers here lets the same field instances be observed again with the
        // next view's lifecycle owner when the view is recreated.
        viewModel.mealsLiveData.removeObserver(mealsObserver)
        viewModel.loadingLiveData.removeObserver(loadingObserver)
        viewModel.kcalLiveData.removeObserver(kcalObserver)
        viewModel.errorLiveData.removeObserver(errorObserver)
        viewModel.dataLiveData.removeObserver(dataObserver)
    }

    override fun showInfo(title: String, message: String?) {
       // Delegates to showInfoDialog, so listener callers and direct callers get the same dialog.
       showInfoDialog(title,message)
    }
}
