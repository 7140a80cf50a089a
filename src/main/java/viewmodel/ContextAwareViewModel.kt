/*
 * Keeps the member's centers for a picker and stores the one picked. centers starts from the list
 * apiSession already holds, and refreshCenters replaces it with the server's list when that call
 * succeeds. Setting selectedCenter writes the center's id and name to SelectedCenterPreferences
 * and raises the restart-on-load flag.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.CentersData
import kotlinx.coroutines.launch
import preferences.CenterLocalPreferences
import preferences.SelectedCenterPreferences
import repository.ApiSession

/** The member's centers, for the select-center dialog. */
class ContextAwareViewModel(context: Context, private val apiSession: ApiSession) : ViewModel() {
    val centers = MutableLiveData<List<CentersData>>(apiSession.loadCenters())

    /** Then the server's: a center's QR code may have added one since the sign-in. */
    fun refreshCenters() {
        // A failed refresh is swallowed, and centers keeps the list it had.
        viewModelScope.launch { runCatching { apiSession.refreshCenters() }.onSuccess { centers.value = it } }
    }

    /**
     * The center picked: it becomes the selected center, and the center home starts the app again
     * once it has loaded, so that every tab reads the new center.
     */
    @JvmField
    val selectedCenter = object : MutableLiveData<CentersData>() {
        // LiveData.postValue also ends in setValue, so both paths store the pick; a null value is
        // still published, but nothing is stored.
        override fun setValue(value: CentersData?) {
            super.setValue(value)
            if (value == null) return
            SelectedCenterPreferences(context).run {
                setCenterId(value.id.toString())
                setCenterName(value.name)
            }
            CenterLocalPreferences(context).restartOnLoad.run { sharedPreferences.edit().putBoolean(key, true).apply() }
        }
    }
}
