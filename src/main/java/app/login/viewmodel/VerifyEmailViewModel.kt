/*
 * Asks the repository whether the member's e-mail is verified, or to send the mail again, and
 * posts each answer to its own LiveData. Any thrown exception is posted as false, so observers see
 * false rather than an error.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.AccountRepository

/** The e-mail check: result tells whether the member has verified it, resent whether a mail went out. */
class VerifyEmailViewModel(private val repository: AccountRepository) : ViewModel() {
    val result = MutableLiveData<Boolean>()
    val resent = MutableLiveData<Boolean>()

    suspend fun checkVerified() {
        result.value = try {
            repository.isEmailVerified()
        } catch (e: Exception) {
            false
        }
    }

    suspend fun resendEmail() {
        resent.value = try {
            repository.resendVerification()
        } catch (e: Exception) {
            false
        }
    }
}
