/*
 * Filters the member's centers by the search text and, once the screen has set a center, confirms
 * it through the account repository. The step that call returns, or null when it throws, is
 * published in errorState for the screen to act on. selectedCenter, also reached through
 * centersData, is the state shared between the screen's choice and confirmCenter, so it must be
 * set before confirming.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import data.AccountRepository
import loginflow.LoginStep
import preferences.SelectedCenterPreferences

/**
 * The center selector after sign-in: the member's centers, filtered by the search box; the chosen
 * one is stored and confirmed with the server, whose answer (errorState) tells where to go next.
 */
class SelectorCenterViewModel(
    @JvmField val centersRepository: AccountRepository,
    @JvmField val centersStore: SelectedCenterPreferences
) : ViewModel() {
    val filteredCenters = MutableLiveData<ArrayList<CentersToRegisterItem>>()

    /** Whether the search left any center to show. */
    val centersState = MutableLiveData<Boolean>()

    /** The step after confirming; null when confirming failed. */
    val errorState = MutableLiveData<LoginStep?>()

    val loadingState = MutableLiveData<Boolean>()

    @JvmField
    var selectedCenter: CentersToRegisterItem? = null

    var centersData: CentersToRegisterItem?
        get() = selectedCenter
        set(value) {
            selectedCenter = value
        }

    fun setError(e: Exception) {
        errorState.value = null
    }

    fun onChangeText(text: String) {
        // The full list is reloaded and filtered on every change. Matching ignores case, and an
        // empty text keeps every center because every name contains the empty string.
        val centers = centersRepository.loadCenters().filter { it.name.contains(text, ignoreCase = true) }
        centersState.value = centers.isNotEmpty()
        filteredCenters.value = ArrayList(centers)
    }

    /** Confirms the stored center; ConfirmCenterBlock runs it. */
    suspend fun confirmCenter() {
        // With no center chosen, nothing is sent and errorState is left unchanged.
        val center = selectedCenter ?: return
        try {
            errorState.value = centersRepository.selectCenter(center.id)
        } catch (e: Exception) {
            // Every failure becomes a null step, whatever the exception.
            setError(e)
        }
    }
}
