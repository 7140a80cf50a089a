/*
 * Fetches a partner app's data from the center server and wraps it in Result. On an HTTP error it
 * tries to parse the error body as ErrorData. A missing or unparseable body gives a null error, as
 * does any other exception.
 */
package repository

import android.content.Context
import app.core.result.Result
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.ErrorData
import loyalty.LoyaltyApi
import retrofit2.HttpException

class ExternalAppRepository(private val context: Context, private val loyaltyApi: LoyaltyApi) {

    /**
     * The partner app [name] with the member's keys. A refusal carries the server's ErrorData; any
     * other failure carries none.
     */
    suspend fun getExternalApp(name: String): Result<Any> = try {
        Result.Success(
            loyaltyApi.getExternalAppAsync(
                context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_external_app), name
            ).await()
        )
    } catch (exception: HttpException) {
        // runCatching keeps a malformed body from replacing the original failure with a parse
        // error.
        Result.Failure(exception, runCatching { exception.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ErrorData::class.java) } }.getOrNull())
    } catch (exception: Exception) {
        Result.Failure(exception, null)
    }
}
