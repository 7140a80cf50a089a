/*
 * Fetches the member's personal data once from init, so the request starts as soon as the view
 * model is created. A failure publishes the generic error string instead. getRegionalSettings
 * passes the store's settings through for the screen's formatting.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.launch
import repository.SettingsStore

/** The member's personal data from the server, shown in the member's units and date format. */
class PersonalInformationViewModel(
    private val context: Context,
    @JvmField val userData: SettingsStore
) : ViewModel() {
    val personalDataLiveData = MutableLiveData<PersonalData>()
    val errorLiveData = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            try {
                personalDataLiveData.value = userData.personalData()
            } catch (e: Exception) {
                errorLiveData.value = context.getString(R.string.txt_generic_error_message)
            }
        }
    }

    fun getRegionalSettings() = userData.getRegionalSettings()
}
