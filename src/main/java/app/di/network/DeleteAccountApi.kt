/*
 * A bodyless Retrofit POST to the caller's URL; the outcome arrives as a ResultApi.
 */
package app.di.network

import com.zalnerix.common.entities.api.ResultApi
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Url

/** Deletes the signed-in member's account; code AC-0000 when it is done. */
interface DeleteAccountApi {
    @POST
    fun deleteAccountAsync(@Url url: String): Deferred<ResultApi>
}
