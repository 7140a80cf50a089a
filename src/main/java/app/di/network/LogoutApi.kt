/*
 * A bodyless Retrofit POST to the caller's URL, answered with a ResultApi through the returned
 * Deferred.
 */
package app.di.network

import com.zalnerix.common.entities.api.ResultApi
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Url

/** Ends the session on the members server: its token stops working. */
interface LogoutApi {
    @POST
    fun logoutAsync(@Url url: String): Deferred<ResultApi>
}
