/*
 * A calendar tab fragment. It inflates its layout by hand, shows a loading frame, and asks
 * CalendarViewModel to load a day's data. Two observers receive the results, and they are
 * registered against the view lifecycle in onViewCreated. Clicks from the calendar list come in
 * through CalendarActionListener. They are either sent back to the view model or forwarded to the
 * optional CalendarFragmentCallbacks listener. controlCalendar is the day reloaded on each resume.
 */
package app.calendar.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.clicks2.ResultCallback
import app.zalnerix.observers.ObserverDispatcher
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import calendar.CalendarViewModel
import app.databinding.OptionItemBinding
import app.ui.calendar.CalendarActionListener
import app.ui.calendar.CalendarAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.CalendarLogs
import utils.prepareView
import java.util.Calendar

class CalendarFragment : Fragment(), CalendarActionListener {

    companion object {
        const val zeroIndex = 0
        const val STABLE = 0
    }

    /**
     * Optional. While it is null, log, exercise and session clicks are dropped without effect.
     */
    var listener: CalendarFragmentCallbacks? = null
    @JvmField var presenter: CalendarAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent. The container passed in is not used for layout
        // params.
        val view = layoutInflater.inflate(R.layout.fragment_tab_calendar, null, false)
        // Id of the first child view that could not be found
        var missingId = R.id.frame_loading
        // Each required child is looked up in turn, and missingId is advanced before each lookup.
        // A failure therefore reports the first id not found: frame_loading, then
        // progressBar_loading, then recycler_workouts.
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            val progressBarLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading)
            if (progressBarLoading != null) {
                missingId = R.id.recycler_workouts
                val recyclerWorkouts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_workouts)
                if (recyclerWorkouts != null) {
                    binding = OptionItemBinding(
                        view as FrameLayout,
                        frameLoading,
                        progressBarLoading,
                        recyclerWorkouts,
                        6
                    )
                    return binding.asFrameLayout()
                }
            }
        }
        // Reached only when one of the three lookups returned null. The exception names that
        // view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assigned only in onCreateView. onResume reads it, so it relies on onCreateView having
     * completed.
     */
    lateinit var binding: OptionItemBinding

    val viewModel by viewModel<CalendarViewModel>()
    /**
     * Created on first access, which reads the repository's settings to set the time zone. The
     * same instance is reused afterwards, so every resume reloads the same day.
     */
    val controlCalendar by lazy {
        Calendar.getInstance().apply {
            timeZone = viewModel.repository.getSettings().getTimeZoneByIana()
        }
    }

    // _____________________/ Fragment Methods \______________________

    override fun onDestroyView() {
        // Removes the same observer instances that onViewCreated registered. Because they are
        // fields, the next onViewCreated registers them again.
        with(viewModel) {
            calendarLiveData.removeObserver(calendarObserver)
            loadingEvent.removeObserver(loadingObserver)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The frame is shown before loadDay starts. The loading observer hides it again when the
        // result arrives.
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.loadDay(controlCalendar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareView(view)
        presenter = null

        with(viewModel) {
            // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed, even
            // though the fragment itself lives on.
            calendarLiveData.observe(
                viewLifecycleOwner,
                calendarObserver
            )
            loadingEvent.observe(
                viewLifecycleOwner,
                loadingObserver
            )
        }
    }


    // _____________________/ Own Methods \______________________

    /**
     * Hides the loading frame and attaches a new adapter to the workouts list
     */
    private val loadingObserver = ResultCallback(this, 10)

    /**
     * The selected day's logs replace the list's; the loading frame hides.
     */
    private val calendarObserver = ObserverDispatcher(this, 9)

    // _____________________/ Calendar Listener implementation (tab) \______________________

    override fun onLogClicked() {
        // The day comes from controlCalendar, and the hour and minute come from now. For example,
        // if controlCalendar is at 00:00 of the selected day and it is now 14:30, the result is
        // that day at 14:30. Seconds and milliseconds keep controlCalendar's values. These fields
        // are set in the device's default time zone, not in the settings zone.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = controlCalendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE))
        }
        listener?.onDateChanged(calendar.timeInMillis)
    }

    override fun onDateSelected(date: String) {
        viewModel.selectDate(date)
    }

    override fun onDaySelected(dayID: Long) {
        // dayID is treated as epoch milliseconds. controlCalendar is left unchanged, so onResume
        // and onLogClicked still use its day.
        viewModel.loadDay(Calendar.getInstance().apply { timeInMillis = dayID })
    }

    override fun onExerciseClicked(exercise: Exercise) {
        // Forwarded only when a listener is set.
        listener?.openExercise(exercise)
    }

    override fun onSessionClicked(calendarLogs: CalendarLogs) {
        listener?.handleEvent(calendarLogs)
    }

}
