/*
 * Loads the exercises of one session of a template and starts the template, through an
 * ObsaLinRepository that Koin injects on first use. numberSession is read when loadExercises runs,
 * so it must be set before that call to load another session. requestStart only raises
 * confirmLiveData for the screen. startTraining publishes true when the request returned and false
 * when it threw.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import calendar.CalendarSettings
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.launch
import obsalin.ObsaLinRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The exercises of one session of a template, and starting the template. */
class PlanViewModel(
    val settingsRepository: CalendarSettings,
    val shopPagingRepository: ShopPagingRepository
) : ViewModel(), KoinComponent {
    private val repository: ObsaLinRepository by inject()

    /** The session whose exercises loadExercises loads. */
    var numberSession = 1

    /** Null when loading failed. */
    val exercises = MutableLiveData<ArrayList<Exercise>?>()
    val confirmLiveData = MutableLiveData<Boolean>()
    val startLiveData = MutableLiveData<Boolean>()

    fun loadExercises(idTemplate: Int) {
        viewModelScope.launch {
            exercises.value = try {
                // A later change to numberSession does not reload anything on its own; it needs
                // another call.
                repository.getExercises(idTemplate, numberSession)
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
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
