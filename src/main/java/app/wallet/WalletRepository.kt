/*
 * Fetches wallet data over the network and wraps the outcome in a Result, so callers get Success
 * or Failure instead of an exception.
 */
package app.wallet

import android.content.Context
import app.api.WalletApi
import app.core.result.Result
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.wallet.WalletData

class WalletRepository(
    private val context: Context,
    private val walletApi: WalletApi
) {

    suspend fun getWalletInfo(): Result<WalletData> {
        return try {
            // The full URL is the base URL string resource followed directly by the endpoint
            // resource.
            val urlWallet = context.getString(R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_wallet_info)
            val response = walletApi.fetchWalletInfo(urlWallet).await()
            Result.Success(response)
        } catch (exception: Exception) {
            // Any Exception, including one raised by await, becomes a Failure with a null second
            // argument.
            Result.Failure(exception, null)
        }
    }
}
