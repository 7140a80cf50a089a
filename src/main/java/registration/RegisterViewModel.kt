package registration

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
    val loading = MutableLiveData<Boolean>()
    val state = MutableLiveData<Event<DataResponse>>()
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
        val center = centers.value?.firstOrNull { it.id.toString() == centerId }
        viewModelScope.launch { checkEmail(email, center?.publicToken.orEmpty()) }
    }

    suspend fun checkEmail(email: String, publicToken: String) {
        loading.value = true
        val result = try {
            if (repository.isEmailFree(email, publicToken)) EmailCheckResult.VALID else EmailCheckResult.EMAIL_IN_USE
        } catch (e: Exception) {
            EmailCheckResult.ERROR
        }
        loading.value = false
        state.value = Event(DataResponse(result))
        emailCheck.value = result
    }

    suspend fun register(data: RegisterData, center: CenterRegisterInfo) {
        registered.value = try {
            repository.register(data, center.publicToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")
    }
}
package registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch
import repository.AddOrReplaceRepository
import utils.ColorParser

/**
 * The center's activities and sports to log in the calendar, in elementsToAddOrReplace (the list
 * screen's own): subFilterId 13 lists the sports, 0 the activities, filtered by a text.
 */
class RegisterViewModel(
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val addOrReplaceRepository: AddOrReplaceRepository
) : ViewModel() {
    val uiState = MutableLiveData<RegisterViewState>()

    /** The filtered list once loaded; null when loading failed. */
    val elementsLiveData = MutableLiveData<ElementsToAddOrReplace?>()
    private var catalogue: GetActivitiesAndSportsCenter? = null

    fun getSelectedActivities(subFilterId: Int, txt: String?) {
        uiState.value = RegisterViewState.Loading(true)
        viewModelScope.launch {
            val all = catalogue ?: addOrReplaceRepository.getActivitiesAndSports()?.also { catalogue = it }
            uiState.value = RegisterViewState.Loading(false)
            if (all == null) {
                elementsLiveData.value = null
                return@launch
            }
            val text = ColorParser.normalizeText(txt.orEmpty()).lowercase()
            val matches = { name: String -> ColorParser.normalizeText(name).lowercase().contains(text) }
            with(elementsToAddOrReplace) {
                filterExerciseControl.subFilterId = subFilterId
                filterExerciseControl.filterText = txt
                activitiesAndSports = GetActivitiesAndSportsCenter(all.activities.filter { matches(it.name) }, all.sports.filter { matches(it.name) })
            }
            uiState.value = RegisterViewState.UpdateUI(elementsToAddOrReplace)
            elementsLiveData.value = elementsToAddOrReplace
        }
    }

    fun getRegisterData() = elementsToAddOrReplace
}
