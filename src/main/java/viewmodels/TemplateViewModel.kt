/*
 * Loads a template's sessions and starts the template as the member's routine, through an
 * ObsaLinRepository that Koin injects on first access. Starting takes two steps: requestStart only
 * sets confirmLiveData so the screen can confirm, then startTraining sends the request. Failures
 * are caught: a failed load publishes null and a failed start publishes false.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import calendar.CalendarSettings
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import kotlinx.coroutines.launch
import obsalin.ObsaLinRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A template's sessions, and starting the template as the member's routine. */
class TemplateViewModel(
    val settingsRepository: CalendarSettings,
    val shopPagingRepository: ShopPagingRepository
) : ViewModel(), KoinComponent {
    private val repository: ObsaLinRepository by inject()

    /** Null when loading failed. */
    val workoutSession = MutableLiveData<WorkoutSession?>()

    /** Set when the member asks to start; the screen asks for confirmation. */
    val confirmLiveData = MutableLiveData<Boolean>()

    /** Whether starting the template worked. */
    val startLiveData = MutableLiveData<Boolean>()

    fun loadSessions(template: Template) {
        viewModelScope.launch {
            workoutSession.value = try {
                // Only the template's id is sent; no other field of it is read here.
                repository.getSessions(template.id)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun requestStart() {
        confirmLiveData.value = true
    }

    fun startTraining(idTemplate: Int) {
        viewModelScope.launch {
            startLiveData.value = try {
                repository.startTraining(idTemplate)
                // True only when startTraining returned without throwing; its return value is not
                // read.
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
