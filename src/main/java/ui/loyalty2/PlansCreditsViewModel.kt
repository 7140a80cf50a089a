/*
 * Loads the member's wallet only when getWalletInfo is called, since nothing is fetched at
 * construction. Each result replaces walletData on the main thread, with failures stored as null.
 * The balance stream follows walletData and maps that null to a null balance.
 */
package ui.loyalty2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.wallet.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ApiSession
import repository.LoginRepository
import app.core.result.Result
import app.wallet.WalletRepository

class PlansCreditsViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: ApiSession,
    val walletRepository: WalletRepository
) : ViewModel() {

    val walletData = MutableLiveData<WalletData?>()

    /** The credits left, for the balance screen; null when the wallet could not be loaded. */
    val balance: LiveData<Int?> = walletData.map { it?.memberInfo?.amountCredits }

    /**
     * Each call starts a new fetch, and whichever result arrives last is the one left in
     * walletData.
     */
    fun getWalletInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                walletRepository.getWalletInfo()
            }
            when (result) {
                is Result.Failure -> walletData.value = null
                is Result.Success -> walletData.value = result.data
            }
        }
    }
}
