/*
 * Runs account selection in viewModelScope, so the request is cancelled with the view model, and
 * publishes its result on the one LiveData the screen observes.
 */
package loginviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.login.DuplicateAccount
import data.AccountRepository
import kotlinx.coroutines.launch
import loginflow.LoginStep

/** Signs in as one of the duplicate accounts; status is the step that follows (null on failure). */
class AccountSelectorViewModel(private val repository: AccountRepository) : ViewModel() {
    val status = MutableLiveData<LoginStep?>()

    fun selectAccount(account: DuplicateAccount) {
        viewModelScope.launch {
            // Any exception, from the request or from parsing, becomes null and never reaches the
            // caller; viewModelScope runs on the main thread, so setting value directly is
            // allowed.
            status.value = try {
                repository.selectAccount(account.token).step
            } catch (e: Exception) {
                null
            }
        }
    }
}
