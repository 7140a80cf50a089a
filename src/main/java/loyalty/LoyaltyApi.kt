/*
 * Retrofit endpoints that take their full URL per call through @Url, so an absolute URL overrides
 * the base URL configured on Retrofit.
 */
package loyalty

import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.loyalty.PointsRewards
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The center's loyalty programme: the member's points and the partner app that redeems them. */
interface LoyaltyApi {
    @GET
    fun getPointsAsync(@Url url: String): Deferred<PointsRewards>

    /**
     * name is appended to the given URL as a query parameter.
     */
    @GET
    fun getExternalAppAsync(@Url url: String, @Query("name") name: String): Deferred<ExternalApp>
}
