/*
 * Retrofit service for the exercise catalogue. Each call takes its full address through @Url and
 * returns a Deferred that callers await in a coroutine. Adding and replacing send a prepared
 * JsonObject body.
 */
package workout

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The catalogue of exercises, classes and sports, and adding them to or replacing them in a workout. */
interface AddOrReplaceApi {
    /**
     * Filters the catalogue by filterType and subFilterId; Retrofit leaves the text parameter out
     * of the request when it is null.
     */
    @GET
    fun getExercises(
        @Url url: String,
        @Query("filterType") filterType: Int,
        @Query("subFilterId") subFilterId: Int,
        @Query("text") text: String?
    ): Deferred<List<ExercisesObjectiveFilterItem>>

    @GET
    fun getActivitiesAndSports(@Url url: String): Deferred<GetActivitiesAndSportsCenter>

    /** Adds exercises, classes or sports to a day of the workout; answers with the new exercises. */
    @POST
    fun addElements(@Url url: String, @Body body: JsonObject): Deferred<List<Exercise>>

    @POST
    fun replaceExercise(@Url url: String, @Body body: JsonObject): Deferred<Exercise>
}
