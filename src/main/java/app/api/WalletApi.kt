/*
 * Declares one Retrofit call that reads the wallet from the URL the caller gives and returns a
 * Deferred to await.
 */
package app.api

import com.zalnerix.common.entities.api.wallet.WalletData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/** The member's wallet on the center server: credits and the subscription. */
interface WalletApi {
    @GET
    fun fetchWalletInfo(@Url url: String): Deferred<WalletData>
}
