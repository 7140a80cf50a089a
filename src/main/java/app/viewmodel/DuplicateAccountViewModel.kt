/*
 * Exposes the repository's duplicate accounts as a read-only StateFlow and signs in as the one
 * chosen, reporting the outcome through a callback.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.login.DuplicateAccount
import data.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The accounts the last login offered; selecting one signs in as it. */
class DuplicateAccountViewModel(private val repository: AccountRepository) : ViewModel() {
    data class UiState(val isLoading: Boolean = true, val records: List<DuplicateAccount> = emptyList())

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state

    init {
        // The list is read synchronously in the constructor, so the first value any collector sees
        // already has isLoading false.
        state.value = UiState(false, repository.duplicateAccounts())
    }

    /** Tells onResultListener whether the sign-in as [duplicateAccount] worked. */
    fun selectAccount(onResultListener: (Boolean) -> Unit, duplicateAccount: DuplicateAccount) {
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            // Any Exception from the repository counts as a failed sign-in, and the listener gets
            // false with no reason.
            val ok = try {
                repository.selectAccount(duplicateAccount.token)
                true
            } catch (e: Exception) {
                false
            }
            state.value = state.value.copy(isLoading = false)
            onResultListener(ok)
        }
    }
}
