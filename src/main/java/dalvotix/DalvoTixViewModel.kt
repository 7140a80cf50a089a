/*
 * Loads the virtual class categories into LiveData for the list screen and keeps the class the
 * user picked. A failed load publishes a generic error text and leaves categories unchanged.
 */
package dalvotix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.launch

/** The virtual classes by category, and the class the details screen shows. */
class DalvoTixViewModel(private val repository: DalvoTixRepository) : ViewModel() {
    val categories = MutableLiveData<ArrayList<Category>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * True when the shown class cannot be opened by this member (premium, without url); posted, so
     * the details screen closes after its opening transaction ends.
     */
    val closeLiveData = MutableLiveData<Boolean>()
    lateinit var virtualClass: Video

    fun loadVirtualClasses() {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so value can be set directly here
                // instead of posted.
                categories.value = repository.getVirtualClasses()
            } catch (e: Exception) {
                errorMessage.value = repository.context.getString(R.string.txt_generic_error_message)
            }
        }
    }

    /**
     * virtualClass is lateinit, so reading it before the first call throws. Example: isFree false
     * with url "" posts true; isFree true posts nothing, whatever the url.
     */
    fun selectVirtualClass(video: Video) {
        virtualClass = video
        if (!video.isFree && video.url.isNullOrEmpty()) closeLiveData.postValue(true)
    }
}
