/*
 * Sends the onboarding assistant switch to the settings store. It publishes true when the update
 * returned and false when it threw.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.MemberPreferenceDataSettings
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import repository.SettingsStore

/** The onboarding assistant's switch; resultLiveData tells whether the server saved it. */
class AssistantConfigViewModel(@JvmField val userData: SettingsStore) : ViewModel() {
    val resultLiveData = SingleLiveEvent<Boolean>()

    fun setActiveOnBoarding(active: Boolean) {
        viewModelScope.launch {
            resultLiveData.value = try {
                // Any exception thrown by the update gives false.
                userData.updatePreferences(MemberPreferenceDataSettings(active))
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
