/*
 * Checks that all three password fields are filled, then asks the settings store to change the
 * password and turns its result code into a DataAccessState for the screen. Empty fields stop here
 * with a local message and no request. Known codes map to the success, exceeded and
 * invalid-new-password states, and any other code or exception becomes an update error.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.sportcentinela.R
import com.zalnerix.settings.ui.DataAccessState
import kotlinx.coroutines.launch
import repository.SettingsStore

/** The password change: the server checks the current password, then the new one against its repetition. */
class DataAccessSettingsViewModel(
    private val context: Context,
    private val settingsStore: SettingsStore
) : ViewModel() {
    val stateLiveData = MutableLiveData<DataAccessState>()

    /** The member signs in with their e-mail. */
    fun getUserName(): String = runCatching { settingsStore.getPersonalData().email }.getOrDefault("")

    fun onSaveButtonClick(currentPassword: String, newPassword: String, repeatNewPassword: String) {
        if (currentPassword.isEmpty() || newPassword.isEmpty() || repeatNewPassword.isEmpty()) {
            stateLiveData.value = DataAccessState.FieldsRequiredState(context.getString(R.string.txt_settings_fields_required))
            return
        }
        viewModelScope.launch {
            stateLiveData.value = try {
                val result = settingsStore.changePassword(currentPassword, newPassword, repeatNewPassword)
                when (result.code) {
                    "AC-0000" -> DataAccessState.SuccessUpdatePassword(result.msg)
                    "AC-0003" -> DataAccessState.ExceededState(result.msg)
                    "AC-0004" -> DataAccessState.InvalidNewPasswordState(result.msg)
                    else -> DataAccessState.ErrorUpdatePassword(result.msg)
                }
            } catch (e: Exception) {
                // An exception shows the generic message. A rejected code, by contrast, shows the
                // server's own msg.
                DataAccessState.ErrorUpdatePassword(context.getString(R.string.txt_generic_error_message))
            }
        }
    }
}
