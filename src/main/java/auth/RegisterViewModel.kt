/*
 * Drives sign-up through LiveData fields that the screens observe. loadCentersList fills centers,
 * validateFieldsData checks the form locally, emailVerification finds the chosen center's public
 * token, checkEmail asks the repository whether the e-mail is free, and register submits the data.
 * emailVerification searches centers.value, so it depends on loadCentersList having finished
 * first. Repository failures never escape: they become null centers, an ERROR check result or
 * registered false.
 */
package auth

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragments.account.Event
import app.fragments.account.KEY_EMAIL
import app.fragments.account.KEY_NAME
import app.fragments.account.KEY_PASS
import app.fragments.account.KEY_REPEAT_EMAIL
import app.fragments.account.KEY_REPEAT_PASS
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import data.AccountRepository
import kotlinx.coroutines.launch
import signupflow.EmailCheckResult

/**
 * Sign-up: the centers to choose from, the form's rules, the e-mail check (emailCheck, and state
 * for the form) and, at the end of the steps, the registration itself (registered).
 */
class RegisterViewModel(private val repository: AccountRepository) : ViewModel() {
    /**
     * True only while checkEmail waits for the repository.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Each check sets the same result twice, here wrapped in an Event and in emailCheck as it is.
     */
    val state = MutableLiveData<Event<DataResponse>>()
    /**
     * Null both before the first load finishes and after a failed load.
     */
    val centers = MutableLiveData<CentersToRegister?>()
    val emailCheck = MutableLiveData<EmailCheckResult>()
    val registered = MutableLiveData<Boolean>()

    class DataResponse(val result: EmailCheckResult)

    fun loadCentersList() {
        viewModelScope.launch {
            centers.value = try {
                repository.centersToRegister()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Empty when the form is right; otherwise one message per field, R.string.txt_no_error for
     * the fields without a fault.
     */
    fun validateFieldsData(name: String, email: String, emailRepeat: String, pass: String, passRepeat: String): Map<String, Int> {
        // The rules are independent, so a bad e-mail that matches its repeat flags only KEY_EMAIL.
        // For example, a blank name with everything else right gives KEY_NAME mapped to
        // txt_empty_field and the other four keys mapped to txt_no_error.
        val errors = mapOf(
            KEY_NAME to if (name.isBlank()) R.string.txt_empty_field else R.string.txt_no_error,
            KEY_EMAIL to if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) R.string.error_email else R.string.txt_no_error,
            KEY_REPEAT_EMAIL to if (email != emailRepeat) R.string.txt_email_do_not_match else R.string.txt_no_error,
            KEY_PASS to if (!PASSWORD.matches(pass)) R.string.txt_format_password_not_valid else R.string.txt_no_error,
            KEY_REPEAT_PASS to if (pass != passRepeat) R.string.txt_passwords_do_not_match else R.string.txt_no_error
        )
        return if (errors.values.all { it == R.string.txt_no_error }) emptyMap() else errors
    }

    /** Checks the e-mail in the center chosen by id, among the loaded centers. */
    fun emailVerification(email: String, centerId: String) {
        // Ids are compared as strings, so id 12 matches "12" but not "012". With no loaded list or
        // no match, center is null and checkEmail gets an empty token instead of failing here.
        val center = centers.value?.firstOrNull { it.id.toString() == centerId }
        viewModelScope.launch { checkEmail(email, center?.publicToken.orEmpty()) }
    }

    /**
     * Sets LiveData.value directly, so it must run on the main thread; the viewModelScope launch
     * in emailVerification dispatches there.
     */
    suspend fun checkEmail(email: String, publicToken: String) {
        loading.value = true
        val result = try {
            if (repository.isEmailFree(email, publicToken)) EmailCheckResult.VALID else EmailCheckResult.EMAIL_IN_USE
        } catch (e: Exception) {
            EmailCheckResult.ERROR
        }
        // loading goes false before state and emailCheck are set, so observers of either already
        // see loading finished.
        loading.value = false
        state.value = Event(DataResponse(result))
        emailCheck.value = result
    }

    /**
     * Also sets LiveData.value directly and needs the main thread; it leaves loading untouched.
     */
    suspend fun register(data: RegisterData, center: CenterRegisterInfo) {
        registered.value = try {
            repository.register(data, center.publicToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * Matches 8 to 15 characters with at least one digit and one ASCII letter. For example,
         * "abcdefg1" passes, "abcdefgh" fails for lacking a digit, and a 16-character mix fails on
         * length.
         */
        private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")
    }
}
