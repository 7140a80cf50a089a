/*
 * Retrofit calls that read the self-training templates, a template's sessions, a session's
 * exercises and one exercise's series, and post to start a template.
 */
package app.di.network

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.obsalin.ObsaLinTemplates
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Self-training (ObsaLin): the templates by objective, their sessions and exercises, and starting one. */
interface ObsaLinApi {
    @GET
    fun getTemplatesAsync(@Url url: String): Deferred<ObsaLinTemplates>

    @GET
    fun getSessionsAsync(@Url url: String, @Query("idTemplate") idTemplate: Int): Deferred<WorkoutSession>

    /**
     * Both ids go as query parameters, for example ?idTemplate=3&numberSession=2.
     */
    @GET
    fun getExercisesAsync(@Url url: String, @Query("idTemplate") idTemplate: Int, @Query("numberSession") numberSession: Int): Deferred<ArrayList<Exercise>>

    /** An exercise's suggested series. */
    @GET
    fun getExerciseAsync(@Url url: String, @Query("id") id: Int): Deferred<EditSerieData>

    /** Makes the template the member's routine. */
    @POST
    fun startTrainingAsync(@Url url: String, @Body body: JsonObject): Deferred<JsonObject>
}
