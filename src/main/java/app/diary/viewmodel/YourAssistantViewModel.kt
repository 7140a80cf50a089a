package app.diary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.AssistantProgressData
import home.AssistantProgressRepository
import kotlinx.coroutines.launch
import preferences.InductionAssistantPreferences
import settings.SettingsRepository

/**
 * The diary's assistant card: the induction assistant's progress, null when the member has none,
 * has completed it or it could not be loaded.
 */
class YourAssistantViewModel(
    private val repository: AssistantProgressRepository,
    private val preferences: InductionAssistantPreferences,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    val assistantState = MutableLiveData<AssistantProgressData?>()

    fun loadAssistantState() {
        if (preferences.isCompleteAssistant()) {
            assistantState.value = null
            return
        }
        viewModelScope.launch {
            assistantState.value = try {
                repository.get()?.takeIf { it.isActive }?.also {
                    if (it.progress >= 100) preferences.setCompleteAssistant(true)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
