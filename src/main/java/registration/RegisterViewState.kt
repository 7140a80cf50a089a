/*
 * States posted to uiState in order: Loading(true), then Loading(false), then UpdateUI carrying
 * the shared filtered list.
 */
package registration

import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace

/** The activities and sports to log: loading, or the list with its filter and selection. */
sealed class RegisterViewState {
    data class Loading(val show: Boolean) : RegisterViewState()
    data class UpdateUI(val register: ElementsToAddOrReplace) : RegisterViewState()
}
