/*
 * Wraps each DietApi call so that it returns a Result instead of throwing. The address is the
 * center base URL plus the endpoint, the call is awaited, and any exception becomes a Failure.
 */
package diet

import android.content.Context
import app.core.result.Result
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietRequestResult

/** The diet requests; a refused one fails with the server's HttpException. */
class DietRepository(private val context: Context, private val dietApi: DietApi) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    /**
     * Any Exception, whether an HTTP refusal or a network error, ends as a Failure that keeps the
     * exception, so callers can read an HTTP status from it.
     */
    private suspend fun <T : Any> request(call: suspend () -> T): Result<T> = try {
        Result.Success(call())
    } catch (exception: Exception) {
        Result.Failure(exception, null)
    }

    /** The diet of [date] (yyyy-MM-dd): 403 before the consent, 404 while the member has none. */
    suspend fun getDiet(date: String): Result<Diet> = request { dietApi.getDietAsync(url(R.string.endpoint_diet_day), date).await() }

    /**
     * The four fields go as one map body, under the keys that the API's body comment lists.
     */
    suspend fun updateMealProgress(date: String, idIngesta: Int, trainingDay: Boolean, validated: Boolean): Result<Diet> = request {
        dietApi.updateMealProgressAsync(
            url(R.string.endpoint_diet_meal),
            mapOf("date" to date, "idIngesta" to idIngesta, "trainingDay" to trainingDay, "validated" to validated)
        ).await()
    }

    suspend fun acceptLopd(): Result<Unit> = request { dietApi.acceptLopdAsync(url(R.string.endpoint_diet_lopd)).await() }

    suspend fun requestDiet(birthdate: String): Result<DietRequestResult> = request {
        dietApi.requestDietAsync(url(R.string.endpoint_diet_request), mapOf("birthdate" to birthdate)).await()
    }
}
