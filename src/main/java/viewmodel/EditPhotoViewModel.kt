package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import java.io.File
import kotlinx.coroutines.launch
import user.ProfileRepository

/** Uploads the cropped profile photo; imageLiveData gets its url, or null when it failed. */
class EditPhotoViewModel(private val profileRepository: ProfileRepository) : ViewModel() {
    val imageLiveData = MutableLiveData<String?>()

    /** imageName is the cropped file in the app's cache folder. */
    fun uploadPhoto(context: Context, imageName: String) {
        val file = File(context.cacheDir, imageName)
        viewModelScope.launch {
            val result = profileRepository.uploadPhoto(file)
            imageLiveData.value = if (result is Result.Success) result.data else null
        }
    }
}
