/*
 * Loads the user's loyalty point count and looks up the loyalty external app, publishing the
 * results as LoyaltyState through uiStateFlow. init emits a loading state, fetches the points on
 * the IO dispatcher, then replaces that state with one carrying the points. requestExternalApp
 * fetches the app on IO and then either hands it to a navigation callback or emits an error state.
 * Every emitted state is built anew from the cached points, so all other fields fall back to their
 * defaults.
 */
package ui.loyalty2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import repository.ExternalAppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository

class LoyaltyComposeViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val externalAppRepository: ExternalAppRepository
) : ViewModel() {

    // Last loaded point count, "--" until a successful load
    private var points: String = "--"

    data class LoyaltyState(
        val loading: Boolean = false,
        val points: String = "--",
        val externalApp: ExternalApp? = null,
        val isExternalAppError: Boolean = false,
        val error: String? = null
    )

    private val mutableState = MutableStateFlow(LoyaltyState())
    val uiStateFlow: StateFlow<LoyaltyState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableState.value = LoyaltyState(loading = true, points = points)
            getLoyaltyPoints()
        }
    }

    private suspend fun getLoyaltyPoints() {
        when (val result = withContext(Dispatchers.IO) { loyaltyRepository.getPoints() }) {
            is Result.Success -> {
                points = result.data.userPoints.toString()

            }

            is Result.Failure -> {
            }
        }
        // This runs for both outcomes, so loading is cleared even on failure; a failed first load
        // leaves points at "--" and error unset.
        mutableState.value = LoyaltyState(points = points)
    }

    fun requestExternalApp(onClickNavigate: (schema: ExternalApp) -> Unit) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                externalAppRepository.getExternalApp(
                    "loyalty"
                )
            }) {
                is Result.Success<*> -> {
                    // Success is matched with a star projection, so the data type is checked here,
                    // and data of any other type is treated as an error.
                    when (result.data) {
                        is ExternalApp -> {
                            // No state is emitted on this path, so an earlier isExternalAppError
                            // stays set until the next emission.
                            onClickNavigate(result.data as ExternalApp)
                        }
                        else -> {
                            mutableState.value = LoyaltyState(
                                points = points,
                                isExternalAppError = true
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    // Only an ErrorData failure supplies a message; any other failure value leaves
                    // error null.
                    when (result.value) {
                        is ErrorData -> {
                            mutableState.value = LoyaltyState(
                                points = points,
                                isExternalAppError = true,
                                error = (result.value as ErrorData).message
                            )
                        }
                        else -> {
                            mutableState.value = LoyaltyState(
                                points = points,
                                isExternalAppError = true
                            )
                        }
                    }
                }
            }
        }
    }
}
