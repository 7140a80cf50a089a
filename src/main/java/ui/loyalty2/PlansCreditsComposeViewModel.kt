/*
 * Loads the member's wallet once, when the view model is created, and exposes it to a Compose
 * screen as one immutable state value. The init block first switches to a loading state, then
 * fetches the wallet on the IO dispatcher. On success, the state is replaced by the credits as
 * text plus at most one subscription entry. On failure, the state is reset to its defaults. Each
 * update swaps in a whole new PlansCreditsState rather than changing fields in place.
 */
package ui.loyalty2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.wallet.PlanSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ApiSession
import repository.LoginRepository
import app.core.result.Result
import app.wallet.WalletRepository

class PlansCreditsComposeViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: ApiSession,
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * The first value collectors see is the defaults, with loading false; the init block replaces
     * it with a loading state right away.
     */
    private val _state = MutableStateFlow(PlansCreditsState())
    val state: StateFlow<PlansCreditsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = PlansCreditsState(loading = true)
            getWalletInfo()
        }
    }

    private suspend fun getWalletInfo() {
        // Only the repository call runs on the IO dispatcher; the state assignments that follow
        // run back in viewModelScope's context.
        when (val requestResponse = withContext(Dispatchers.IO) {
            walletRepository.getWalletInfo()
        }) {
            is Result.Success -> {
                var credits = requestResponse.data.memberInfo.amountCredits.toString()

                // A member with a subscription always gets one entry, even without center promotion texts
                val listSubscription = if (requestResponse.data.subscription.subscriptionMember != null) {
                    mutableListOf(
                        PlanSubscription(
                            requestResponse.data.subscription.subscriptionCenter?.titlePromotion ?: "",
                            requestResponse.data.subscription.subscriptionCenter?.subtitlePromotion ?: ""
                        )
                    )
                } else {
                    listOf()
                }

                _state.value = PlansCreditsState(
                    loading = false,
                    credits = credits,
                    listSubscription = listSubscription
                )
            }
            is Result.Failure -> {
                // Resetting to defaults ends the loading state, shows "--" for credits and clears
                // any subscription entries.
                _state.value = PlansCreditsState()
            }
        }

    }


    data class PlansCreditsState(
        val loading: Boolean = false,
        val credits: String = "--",
        val listSubscription: List<PlanSubscription> = listOf()
    )
}
