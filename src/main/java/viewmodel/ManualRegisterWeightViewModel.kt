/*
 * Builds a WeighingRequest from a weighing entered by hand and stores it through HealthManager.
 * Values the form left empty arrive as zero and are dropped before sending. registerState then
 * reports whether the save returned Success.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WeighingRequest
import app.core.result.Result
import app.health.HealthManager
import kotlinx.coroutines.launch
import user.ProfileRepository

/** A weighing entered by hand; registerState gets true when it was stored, false otherwise. */
class ManualRegisterWeightViewModel(
    val preferences: ProfileRepository,
    private val healthManager: HealthManager
) : ViewModel() {
    val registerState = MutableLiveData<Boolean>()

    /** A center whose centimetre label is not "cm" uses feet, inches and pounds. */
    fun isImperialSystem(): Boolean = preferences.getUnitsFormat().centimetersText != "cm"

    /** date is yyyy-MM-dd; an optional value left empty arrives as 0 and is not sent. */
    fun saveWeighing(
        date: String,
        height: Int,
        weight: Double,
        bmi: Double,
        bodyFatPercentage: Double,
        muscleMass: Double
    ) {
        // Only values above zero are kept: a height of 175 becomes 175.0, and a height or bmi of 0
        // becomes null. The weight is always sent as given.
        val weighing = WeighingRequest(
            date,
            weight,
            height.takeIf { it > 0 }?.toDouble(),
            bmi.takeIf { it > 0 },
            bodyFatPercentage.takeIf { it > 0 },
            muscleMass.takeIf { it > 0 }
        )
        viewModelScope.launch {
            registerState.value = healthManager.saveWeighing(weighing) is Result.Success
        }
    }
}
