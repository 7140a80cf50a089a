/*
 * updatePassword is a suspend function, so the caller's coroutine owns cancellation, and it must
 * run on the main thread because both LiveData are set through value.
 */
package loginviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.AccountRepository
import loginflow.LoginStep

/** Replaces the temporary password: state is the step that follows, status a failed request. */
class CreateNewPasswordViewModel(private val repository: AccountRepository) : ViewModel() {
    val state = MutableLiveData<LoginStep>()
    val status = MutableLiveData<Boolean>()

    suspend fun updatePassword(password: String) {
        try {
            state.value = repository.updatePassword(password)
        } catch (e: Exception) {
            // status only ever receives true; a success leaves it untouched, so its observer hears
            // nothing until a request fails.
            status.value = true
        }
    }
}
