/*
 * Loads one exercise's series data by id and starts a template through an ObsaLinRepository that
 * Koin injects on first use instead of through the constructor. requestStart only sets
 * confirmLiveData so the screen can ask first. startTraining does the request and publishes true
 * when it returned, or false when it threw.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import calendar.CalendarSettings
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.launch
import obsalin.ObsaLinRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One exercise of a template with its suggested series, and starting the template. */
class ObjectiveViewModel(
    val settingsRepository: CalendarSettings,
    val shopPagingRepository: ShopPagingRepository
) : ViewModel(), KoinComponent {
    /**
     * Resolved on first access, so a missing Koin definition fails at the first load or start, not
     * at construction.
     */
    private val repository: ObsaLinRepository by inject()

    /** Null when loading failed. */
    val serieData = MutableLiveData<EditSerieData?>()
    val confirmLiveData = MutableLiveData<Boolean>()
    val startLiveData = MutableLiveData<Boolean>()

    fun loadExercise(id: Int) {
        viewModelScope.launch {
            serieData.value = try {
                repository.getExercise(id)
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
