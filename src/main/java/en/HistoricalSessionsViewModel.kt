/*
 * Holds one exercise's history: each load launches a request and posts the repository's answer as
 * it is, null included.
 */
package en

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/**
 * The history of one exercise, by month; posted null when the request failed.
 */
class HistoricalSessionsViewModel(
    private val repository: TrainingRepository,
    @JvmField val userData: SettingsRepository
) : ViewModel() {

    val historicalSessions = MutableLiveData<HistoricalSessionsList?>()

    /**
     * Each call posts its answer when it arrives, replacing the one shown.
     */
    fun loadHistoricalSessions(idExercise: Int) {
        viewModelScope.launch { historicalSessions.value = repository.getHistoricalSessions(idExercise) }
    }
}
