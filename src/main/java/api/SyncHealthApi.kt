/*
 * Declares Retrofit calls that send the health app's daily data. Two calls use fixed paths
 * relative to the base URL and carry the token in an Authorization header; registering the device
 * takes a full URL instead.
 */
package api

import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The health-app sync: the device id, the last day sent, and the days themselves. */
interface SyncHealthApi {
    @GET("health/last-sync-date")
    fun getLastSyncDate(@Header("Authorization") authorization: String): Deferred<LastSyncDate>

    @POST
    fun registerDeviceId(@Url url: String, @Body registerDeviceId: RegisterDeviceId): Deferred<Unit>

    /**
     * All the days go in one request, as a single JSON array in the body.
     */
    @POST("health/days")
    fun setDeviceDataDays(
        @Header("Authorization") authorization: String,
        @Body data: ArrayList<SyncDayDataFit>
    ): Deferred<Unit>
}
