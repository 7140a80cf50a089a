package app.diary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.CurrentWeightData
import home.CurrentWeightRepository
import kotlinx.coroutines.launch

/** The diary's weight card: the member's last weighing, null with none or when it could not be loaded. */
class LastWeightViewModel(private val repository: CurrentWeightRepository) : ViewModel() {
    val lastWeightState = MutableLiveData<CurrentWeightData?>()

    /** The same state, under the name the weight card's observer reads. */
    val componentData get() = lastWeightState

    fun loadLastWeightState() {
        viewModelScope.launch {
            lastWeightState.value = try {
                repository.get()
            } catch (e: Exception) {
                null
            }
        }
    }
}
