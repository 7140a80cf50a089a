/*
 * Wraps calls to the health sync API in Result values. Each suspend method awaits the remote call
 * and turns any exception into Result.Failure with a null second argument. registerDeviceId first
 * makes a new id from the stored socio id and a random UUID, and keeps it in syncId before sending
 * it. It sends the id to a URL built from two string resources. getLastSyncDate and
 * setDeviceDataDays take the authorization value from the caller.
 */
package app.health

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import app.core.result.Result
import api.SyncHealthApi
import preferences.DeviceIdFitPreferences
import preferences.LoginPreferences
import retrofit2.HttpException
import java.util.UUID

class SyncDataFitRepository(
    private val context: Context,
    private val syncHealthApi: SyncHealthApi,
    private val loginPreferences: LoginPreferences,
    private val deviceIdPreference: DeviceIdFitPreferences,
) {
    /**
     * Any exception from the call or from await becomes Result.Failure and nothing is rethrown.
     * HttpException takes the same path as other exceptions.
     */
    suspend fun getLastSyncDate(authorization: String): Result<LastSyncDate> = try {
        val response = syncHealthApi.getLastSyncDate(authorization = authorization).await()
        Result.Success(response)
    } catch (error: HttpException) {
        Result.Failure(error, null)
    } catch (error: Exception) {
        Result.Failure(error, null)
    }

    /**
     * Holds the id from the latest registerDeviceId call. It is null until that call and keeps its
     * value even if the request then fails.
     */
    var syncId: String? = null
        private set

    /**
     * For example, socio id 42 gives "42_" followed by a new random UUID, so every call returns a
     * different value. A null socio id is formatted as "null".
     */
    fun generateSyncId(): String {
        val socioId = loginPreferences.getSocioId()
        return String.format("%s_%s", socioId, UUID.randomUUID().toString())
    }

    suspend fun registerDeviceId(): Result<Unit> {
        try {
            val syncId: String = generateSyncId().also { id ->
                this.syncId = id
            }
            val registerDeviceId = RegisterDeviceId(syncId)
            val baseUrl = context.getString(R.string.url_base_members)
            val endpoint = context.getString(R.string.endpoint_register_health_device_id)
            // The strings are joined with no separator, so the base URL and the endpoint resources
            // must fit together as they are.
            val requestUrl: String = baseUrl + endpoint
            syncHealthApi.registerDeviceId(
                url = requestUrl,
                registerDeviceId = registerDeviceId
            ).await()
            return Result.Success(Unit)

        } catch (error: HttpException) {
            return Result.Failure(error, null)

        } catch (error: Exception) {
            return Result.Failure(error, null)
        }

    }

    suspend fun setDeviceDataDays(
        authorization: String,
        data: ArrayList<SyncDayDataFit>
    ): Result<Unit> = try {
        syncHealthApi.setDeviceDataDays(
            authorization = authorization,
            data = data
        ).await()
        Result.Success(Unit)
    } catch (error: HttpException) {
        Result.Failure(error, null)
    } catch (error: Exception) {
        Result.Failure(error, null)
    }
}
