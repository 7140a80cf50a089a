/*
 * Signs the member in through the repository and publishes the outcome as LiveData: step for the
 * next step, error set to true on any thrown exception. duplicateAccounts is assigned before step,
 * so an observer of step already sees the accounts of the same response.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.login.DuplicateAccount
import data.AccountRepository
import loginflow.LoginStep

/** The login form: signs in and tells the step that follows; a refused login sets error. */
class LoginViewModel(private val repository: AccountRepository) : ViewModel() {
    val step = MutableLiveData<LoginStep?>()
    val error = MutableLiveData<Boolean>()

    /** The accounts offered when the step is DUPLICATE_ACCOUNTS. */
    var duplicateAccounts: List<DuplicateAccount>? = null

    suspend fun login(user: String, password: String) {
        try {
            // Only the user name is trimmed; the password goes out exactly as typed.
            val response = repository.login(user.trim(), password)
            duplicateAccounts = response.duplicateAccounts
            step.value = response.step
        } catch (e: Exception) {
            error.value = true
        }
    }
}
