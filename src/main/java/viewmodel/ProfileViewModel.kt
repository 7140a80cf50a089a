/*
 * Fetches the member through ProfileRepository when created and publishes the name and last name
 * joined by a space; a failed refresh leaves nameLiveData without a value.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import kotlinx.coroutines.launch
import user.ProfileRepository

/** The profile screen: the member's full name, refreshed from the server when the screen opens. */
class ProfileViewModel(val user: ProfileRepository) : ViewModel() {
    val nameLiveData = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val result = user.refreshUser()
            if (result is Result.Success) nameLiveData.value = "${result.data.name} ${result.data.lastName}"
        }
    }
}
