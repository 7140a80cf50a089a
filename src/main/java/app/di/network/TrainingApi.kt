/*
 * Retrofit calls for the routine. They read its sessions and one day's workout, change or delete
 * an exercise with untyped JSON, and validate a whole workout. All of them return Deferred, so
 * callers await them like the Async calls elsewhere.
 */
package app.di.network

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The member's routine: its sessions, a session's exercises, and validating them. */
interface TrainingApi {
    @GET
    fun getSessions(@Url url: String): Deferred<SessionResume>

    @GET
    fun getWorkout(@Url url: String, @Query("week") week: Int, @Query("day") day: Int): Deferred<WorkoutSession>

    /**
     * Changes an exercise and answers with it: validates (isCompleted) or cancels it with a reason,
     * or (by the url) sets its execution.
     */
    @POST
    fun validateExercise(@Url url: String, @Body body: JsonObject): Deferred<Exercise>

    @POST
    fun deleteExercise(@Url url: String, @Body body: JsonObject): Deferred<Exercise>

    @POST
    fun validateWorkout(@Url url: String, @Body body: ValidateWorkoutRequest): Deferred<Response<JsonObject>>
}
