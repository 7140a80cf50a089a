/*
 * Retrofit calls for the diet, each given its full address through @Url and answering a Deferred.
 * The day's date goes as the date query, while the meal and request bodies are maps that Retrofit
 * serializes.
 */
package diet

import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietRequestResult
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The member's diet on the center server: a day of it, a meal eaten, the consent and asking for one. */
interface DietApi {
    @GET
    fun getDietAsync(@Url url: String, @Query("date") date: String): Deferred<Diet>

    /** Body: date, idIngesta, trainingDay, validated. Answers the day as it now stands. */
    @POST
    fun updateMealProgressAsync(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<Diet>

    /**
     * No body is sent; only success or failure matters.
     */
    @POST
    fun acceptLopdAsync(@Url url: String): Deferred<Unit>

    /** Body: birthdate (yyyy-MM-dd). */
    @POST
    fun requestDietAsync(@Url url: String, @Body body: Map<String, String>): Deferred<DietRequestResult>
}
