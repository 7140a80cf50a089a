/*
 * Checks an e-mail address and asks AccountRepository to send the reset mail. A malformed address
 * only sets the error and sends nothing.
 */
package viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.sportcentinela.R
import data.AccountRepository
import kotlinx.coroutines.launch

/**
 * Password reset: message holds the field's error (null when the e-mail is well formed), email the
 * e-mail with whether the mail went out, result that the request ended.
 */
class ResetPasswordViewModel(private val repository: AccountRepository) : ViewModel() {
    val message = MutableLiveData<Int?>()
    val email = MutableLiveData<Pair<String, Boolean>>()
    val result = MutableLiveData<Boolean>()

    fun resetPassword(text: String) {
        // Surrounding spaces are dropped first, so an address typed with spaces around it still
        // matches the pattern and is sent without them.
        val address = text.trim()
        if (address.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            message.value = R.string.error_email
            return
        }
        message.value = null
        viewModelScope.launch {
            try {
                email.value = Pair(address, repository.resetPassword(address))
                // True means the call returned, not that the mail went out; that is the Boolean in
                // email. An exception sets false and leaves email as it was.
                result.value = true
            } catch (e: Exception) {
                result.value = false
            }
        }
    }
}
