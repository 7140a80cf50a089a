/*
 * One Retrofit GET of the centers a new member can register with, at the caller's URL.
 */
package app.di.network

import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CentersApi {
    @GET
    fun getCentersToRegisterAsync(@Url url: String): Deferred<CentersToRegister>
}
