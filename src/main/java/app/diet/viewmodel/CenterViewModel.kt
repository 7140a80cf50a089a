package app.diet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.DietTodayData
import diarydata.DiaryRepository
import kotlinx.coroutines.launch
import settings.SettingsRepository

/** The diary's diet card: today's diet, null when it could not be loaded. */
class CenterViewModel(
    private val repository: DiaryRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    val dietTodayState = MutableLiveData<DietTodayData?>()

    fun loadDietToday() {
        viewModelScope.launch {
            dietTodayState.value = try {
                repository.getDietToday()
            } catch (e: Exception) {
                null
            }
        }
    }
}
