/*
 * View model that loads the diary's activities through the repository inside viewModelScope and
 * publishes the result in diaryData; when the load throws, it publishes an empty DiaryActivityData
 * instead.
 */
package yourdiary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.DiaryActivityData
import home.DiaryActivityRepository
import kotlinx.coroutines.launch

/** The diary's list of coming activities; empty when it could not be loaded. */
class ListenerDefaults(private val repository: DiaryActivityRepository) : ViewModel() {
    val diaryData = MutableLiveData<DiaryActivityData>()

    /** The same list, under the name the diary list's observer reads. */
    val componentData get() = diaryData

    fun loadYourDiary() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly.
            diaryData.value = try {
                repository.get()
            } catch (e: Exception) {
                DiaryActivityData()
            }
        }
    }
}
