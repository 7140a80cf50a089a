/*
 * Retrofit GET that fetches current weight data from a full caller-supplied URL, returning
 * Deferred.
 */
package home.api

import com.zalnerix.common.entities.api.home.CurrentWeightData
import retrofit2.http.GET
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface CurrentWeightApi {
    @GET
    fun fetchCurrentWeight(@Url url: String): Deferred<CurrentWeightData>
}
