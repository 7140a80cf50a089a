/*
 * Uploads a cropped photo file through ProfileRepository and publishes the resulting url.
 * uploadPhoto resolves the file from the folder the cropper writes to, then sets imageLiveData
 * once the repository answers.
 */
package viewmodel

import android.content.Context
import android.os.Build
import android.os.Environment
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

    /** imageName is the cropped file, which the cropper keeps in the app's pictures folder from Android 10 on, before in its cache folder. */
    fun uploadPhoto(context: Context, imageName: String) {
        // For example, on API 28 the file is looked up in cacheDir; on 29 or later it is looked up
        // in the external pictures folder.
        val folder = if (Build.VERSION.SDK_INT >= 29) context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) else context.cacheDir
        val file = File(folder, imageName)
        viewModelScope.launch {
            val result = profileRepository.uploadPhoto(file)
            // Any Result other than Success publishes null.
            imageLiveData.value = if (result is Result.Success) result.data else null
        }
    }
}
