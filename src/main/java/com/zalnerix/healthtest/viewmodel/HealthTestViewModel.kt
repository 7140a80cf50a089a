/*
 * Loads each health test's results for the signed-in member and posts them to one LiveData per
 * screen. Every load runs in the view model's scope, so it is cancelled when the view model is
 * cleared. A failed Result becomes null through the data helper. The weighing history also keeps
 * the raw weighings in a field, so a screen can look up a tapped row by id after the chart is
 * posted.
 */
package com.zalnerix.healthtest.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import app.health.HealthManager
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import graphdata.ChartLineData
import healthtest.HealthTestRepository
import kotlinx.coroutines.launch
import repository.LoginRepository
import telvelin.StrengthTestData
import user.ProfileRepository
import utils.DateFormatter

/**
 * The health test screens' results; each load posts null when it failed, but FitQuest's, whose
 * screen takes only data.
 */
class HealthTestViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository,
    val settingsRepository: ProfileRepository,
    val healthManager: HealthManager
) : ViewModel() {
    val fitQuest = MutableLiveData<FitQuestData>()
    val fitQuestChart = MutableLiveData<ChartLineData>()
    val flexibility = MutableLiveData<FlexibilityTestData?>()
    val strength = MutableLiveData<StrengthTestData?>()
    val nutritional = MutableLiveData<DownloadTestData?>()

    /** The weighings, newest first, and the history chart of one measure of them. */
    var weighings: List<WeightUnitData> = emptyList()
    val history = MutableLiveData<Pair<WeightDataDetailsType, ChartLineData>?>()

    /**
     * Any result that is not a Success, or a Success holding null, gives null.
     */
    private fun <T> Result<T>.data(): T? = (this as? Result.Success<*>)?.data as T?

    /** FitQuest: the values and, oldest first, the chart of the weight. */
    fun loadFitQuest() = viewModelScope.launch {
        // A failure posts nothing at all, so both FitQuest LiveData keep their last values.
        val data = healthTestRepository.getFitQuest(loginRepository.getUserId()).data() ?: return@launch
        fitQuest.value = data
        // Reversed once so the date and weight lists come from the same order and stay paired.
        val values = data.values.reversed()
        fitQuestChart.value = ChartLineData(values.map { it.date }, values.map { it.weight.toFloat() })
    }

    fun loadFlexibility() = viewModelScope.launch {
        // Set through value on the main thread, where viewModelScope runs, so observers get the
        // result at once.
        flexibility.value = healthTestRepository.getFlexibility(loginRepository.getUserId()).data()
    }

    /**
     * The tab is passed to the repository as given; "0" is the default for the first load.
     */
    fun loadStrength(tab: String = "0") = viewModelScope.launch {
        strength.value = healthTestRepository.getStrength(loginRepository.getUserId(), tab).data()
    }

    fun loadNutritional() = viewModelScope.launch {
        nutritional.value = healthTestRepository.getNutritionalAnalysis(loginRepository.getUserId()).data()
    }

    /** The weighings with the chart of [type], dated in the member's format; null when there are none or they failed to load. */
    fun loadHistory(type: WeightDataDetailsType) = viewModelScope.launch {
        // Stored before the chart is built, so a row tap finds the same weighings the chart came
        // from. A failure leaves an empty list.
        weighings = healthManager.getWeighings().data().orEmpty()
        // Read on every load, so a date format changed in the settings shows on the next load.
        val dateFormat = settingsRepository.getUnitsFormat().date
        // A weighing without the chosen measure (null) is left out of the chart but stays in the
        // list. For example, three weighings where the middle one has no fat give two fat points.
        val points = weighings.reversed().mapNotNull { weighing ->
            when (type) {
                WeightDataDetailsType.WEIGHT -> weighing.weight
                WeightDataDetailsType.BMI -> weighing.bmi
                WeightDataDetailsType.FAT -> weighing.bodyFatPercentage
                WeightDataDetailsType.MUSCLE -> weighing.muscleMass
            }?.let { DateFormatter.reformat(weighing.date, "yyyy-MM-dd", dateFormat) to it.toFloat() }
        }
        // Null both on failure and for an empty history. When weighings exist but none has the
        // measure, the chart is posted with empty lists.
        history.value = if (weighings.isEmpty()) null else type to ChartLineData(points.map { it.first }, points.map { it.second })
    }
}
