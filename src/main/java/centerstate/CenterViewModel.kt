/*
 * Clears the OkHttp response cache on the IO dispatcher and reports through pending: true on
 * success, false when eviction throws. A client with no cache skips the call and still reports
 * true.
 */
package centerstate

import livedata.SingleLiveEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/** The center home's reload: drops every stored server answer, so the app starts again on fresh data. */
class CenterViewModel(private val client: OkHttpClient) : ViewModel() {
    /** The reload's outcome: true once the stored answers are gone, false when they could not be dropped. */
    val pending = SingleLiveEvent<Boolean>()

    fun reload() {
        viewModelScope.launch {
            pending.value = try {
                withContext(Dispatchers.IO) { client.cache?.evictAll() }
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
