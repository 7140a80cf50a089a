/*
 * Shows and changes the member's notices switch. noticesEnabled and stateLiveData start from the
 * stored preference, then the server's value replaces both when it loads. updateNotifications
 * sends a change and posts either a saved message or an error message.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.sportcentinela.R
import kotlinx.coroutines.launch
import preferences.SettingsPreferences
import repository.SettingsStore

/** The member's notices switch: the stored state first, then the server's, and its changes. */
class NotificationNoticesViewModel(
    private val context: Context,
    private val settingsStore: SettingsStore,
    settingsPreferences: SettingsPreferences
) : ViewModel() {
    @JvmField
    var noticesEnabled = settingsPreferences.getMemberPreferenceNotification()
    val stateLiveData = MutableLiveData(noticesEnabled)
    val successLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            try {
                // On failure the stored preference stays shown, and only an error message is
                // posted.
                noticesEnabled = settingsStore.notificationsEnabled()
                stateLiveData.value = noticesEnabled
            } catch (e: Exception) {
                errorLiveData.value = context.getString(R.string.txt_generic_error_message)
            }
        }
    }

    suspend fun updateNotifications(enabled: Boolean) {
        try {
            // Keeps the value the server returns; stateLiveData is not updated here.
            noticesEnabled = settingsStore.updateNotifications(enabled)
            successLiveData.value = context.getString(R.string.txt_settings_notices_saved)
        } catch (e: Exception) {
            errorLiveData.value = context.getString(R.string.txt_generic_error_message)
        }
    }
}
