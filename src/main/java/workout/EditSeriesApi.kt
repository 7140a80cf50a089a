/*
 * Retrofit service for the series of one exercise in a workout: it reads them by workout header id
 * and exercise detail id, changes one serie, and saves the observation. Each call takes its
 * address through @Url and returns a Deferred.
 */
package workout

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The series of one exercise of the workout, and its observation. */
interface EditSeriesApi {
    @GET
    fun getSeries(
        @Url url: String,
        @Query("idWorkoutHeader") idWorkoutHeader: Int,
        @Query("idExerciseDetail") idExerciseDetail: Long
    ): Deferred<EditSerieData>

    /** Adds, updates or deletes (by the url) one serie; the body carries the ids and the serie. */
    @POST
    fun changeSerie(@Url url: String, @Body body: JsonObject): Deferred<EditSerie>

    /**
     * Answers with the whole series data, not only the observation.
     */
    @POST
    fun saveObservation(@Url url: String, @Body body: JsonObject): Deferred<EditSerieData>
}
