/*
 * Declares Retrofit calls for health data; each takes its full URL from the caller and returns a
 * Deferred that the caller awaits.
 */
package api

import com.google.gson.JsonElement
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** Weighings and health test results. */
interface HealthApi {
    /**
     * The weighing is sent as the JSON body, and the reply is a WeightUnitData.
     */
    @POST
    fun saveWeighing(@Url url: String, @Body weighing: WeighingRequest): Deferred<WeightUnitData>

    @GET
    fun getWeighings(@Url url: String): Deferred<List<WeightUnitData>>

    /** A test's result; its shape depends on the test. */
    @GET
    fun getHealthTest(@Url url: String): Deferred<JsonElement>
}

/** A weighing entered by hand: date yyyy-MM-dd, weight and muscle in kg, height in cm. */
data class WeighingRequest(
    val date: String,
    val weight: Double,
    val height: Double?,
    val bmi: Double?,
    val bodyFatPercentage: Double?,
    val muscleMass: Double?
)
