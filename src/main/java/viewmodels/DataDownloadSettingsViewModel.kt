/*
 * Requests a download of the member's data and publishes whether the result code was AC-0000, with
 * an exception counting as false. send is suspend, so it can also be awaited directly instead of
 * through sendDataForDownload.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.SettingsStore

/** Asks the server to send the member their data; downloadLiveData holds whether it took the request. */
class DataDownloadSettingsViewModel(private val settingsStore: SettingsStore) : ViewModel() {
    val downloadLiveData = MutableLiveData<Boolean>()

    fun sendDataForDownload() {
        viewModelScope.launch { send() }
    }

    suspend fun send() {
        downloadLiveData.value = try {
            settingsStore.requestDataDownload().code == "AC-0000"
        } catch (e: Exception) {
            false
        }
    }
}
