/*
 * Turns calendar requests into LiveData for the screens. Each public call launches in
 * viewModelScope, awaits CalendarRepository, and writes either a result or a fallback value
 * instead of throwing. Registering logs goes through register, which always sets exerciseLiveData.
 * Edits pass a center-permission check, read from CalendarSettings, before any request is sent.
 */
package calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch
import logs.LogViewState
import training.CalendarLogs
import utils.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The training calendar: the month's days with logs and a day's logs (the tab), logging
 * activities and sports (the log list and the new log's details), and a logged exercise's details
 * with its edits, which the center may forbid.
 */
class CalendarViewModel(
    val repository: CalendarSettings,
    private val calendarRepository: CalendarRepository
) : ViewModel() {
    /**
     * This field and centerInfo are the same CalendarSettings object as repository, under other
     * names.
     */
    @JvmField val userData = repository
    val centerInfo = repository

    /** The days ("yyyy-MM-dd") of the loaded month that have logs; null when loading failed. */
    val loadingEvent = MutableLiveData<Map<String, Int>?>()

    /** The selected day ("yyyy-MM-dd") with its logs. */
    val calendarLiveData = MutableLiveData<Pair<String, ArrayList<CalendarLogs>>>()
    /**
     * Set to Loading(true) while registerInCalendar runs, then to ResultRegisterLogs on success or
     * Loading(false) on failure.
     */
    val uiState = MutableLiveData<LogViewState>()

    /** Whether logging the new activities or sports worked. */
    val exerciseLiveData = MutableLiveData<Boolean>()

    /** Whether saving an edited log worked. */
    val updateLiveData = MutableLiveData<Boolean>()

    /** The logged exercise's notes. */
    val notesLiveData = MutableLiveData<String>()

    /** Set (to the exercise's name) when the center does not let the member edit a log. */
    val permissionLiveData = MutableLiveData<String>()

    /** Loads the days with logs of calendar's month. */
    fun loadDay(calendar: Calendar) {
        // Locale.US keeps the digits ASCII whatever the device language. Any day of the month
        // serves, since the month of this date is what gets asked for.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        viewModelScope.launch {
            // Any failure sets null, so observers must read null as a failed load and not as an
            // empty month.
            loadingEvent.value = try {
                calendarRepository.getMonth(date)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun selectDate(date: String) {
        viewModelScope.launch {
            // A failed day load still publishes the date with an empty list, so observers see the
            // new date with no logs instead of the old day's logs.
            calendarLiveData.value = Pair(date, try {
                calendarRepository.getDay(date)
            } catch (e: Exception) {
                arrayListOf()
            })
        }
    }

    /** Logs the selected activities and sports on the day timeInMillis. */
    fun registerInCalendar(timeInMillis: Long, elementsToAddOrReplace: ElementsToAddOrReplace) {
        val selected = elementsToAddOrReplace.elementsSelectedToAddOrReplace
        // Set before the launch so the loading state shows at once, ahead of the request.
        uiState.value = LogViewState.Loading(true)
        viewModelScope.launch {
            if (register(DateFormatter.formatDate(timeInMillis), selected.activitiesSelected.map { it.id }, selected.sportsSelected.map { it.id }, null, null)) {
                uiState.value = LogViewState.ResultRegisterLogs
            } else {
                uiState.value = LogViewState.Loading(false)
            }
        }
    }

    /** Logs a sport with serie's values, on date or, without one, on serie's date. */
    @JvmOverloads
    fun addSport(sport: Sport, serie: EditSerie? = null, notes: String? = null, date: Long = -1L) {
        viewModelScope.launch { register(logDate(serie, date), listOf(), listOf(sport.id), serie, notes) }
    }

    @JvmOverloads
    fun addActivity(activity: Activity, serie: EditSerie? = null, notes: String? = null, date: Long = -1L) {
        viewModelScope.launch { register(logDate(serie, date), listOf(activity.id), listOf(), serie, notes) }
    }

    /**
     * A positive date wins; otherwise the serie's own datePerformed is used; with neither, the
     * current time. Example: date -1 with a serie gives serie.datePerformed, while date 0 with no
     * serie gives today.
     */
    private fun logDate(serie: EditSerie?, date: Long) =
        if (date > 0 || serie == null) DateFormatter.formatDate(if (date > 0) date else System.currentTimeMillis()) else serie.datePerformed

    private suspend fun register(date: String, activities: List<Int>, sports: List<Int>, serie: EditSerie?, notes: String?): Boolean {
        // Any exception from the request becomes false, and the returned logs are discarded.
        val result = try {
            calendarRepository.registerLogs(date, activities, sports, serie, notes)
            true
        } catch (e: Exception) {
            false
        }
        exerciseLiveData.value = result
        return result
    }

    /** Loads the logged exercise's notes; tells when the center forbids editing it. */
    fun loadExerciseInfo(exercise: Exercise) {
        // The permission notice is set before the notes load, and the notes still load, so a
        // member who cannot edit still sees them.
        if (!canEdit()) permissionLiveData.value = exercise.exercise.orEmpty()
        viewModelScope.launch {
            // A failed load yields an empty string, the same as having no notes.
            notesLiveData.value = try {
                calendarRepository.getNotes(exercise)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * All three update entry points share one path, and the kind of serie makes no difference to
     * the request.
     */
    fun updateMachineSerie(exercise: Exercise, serie: EditSerie, notes: String) = update(exercise, serie, notes)

    fun updateSportSerie(exercise: Exercise, serie: EditSerie, notes: String) = update(exercise, serie, notes)

    fun updateActivitySerie(exercise: Exercise, serie: EditSerie, notes: String) = update(exercise, serie, notes)

    private fun canEdit() = centerInfo.center.centerPermission.canMemberEditWorkout

    private fun update(exercise: Exercise, serie: EditSerie, notes: String) {
        // Without permission no request is sent and updateLiveData stays unchanged. postValue
        // delivers the notice on the main thread later.
        if (!canEdit()) {
            permissionLiveData.postValue(exercise.exercise.orEmpty())
            return
        }
        viewModelScope.launch {
            updateLiveData.value = try {
                calendarRepository.updateLog(exercise, serie, notes)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
