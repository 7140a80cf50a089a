/*
 * Retrofit GET that fetches workout resume data from a full caller-supplied URL, returning
 * Deferred.
 */
package home.api

import com.zalnerix.common.entities.api.home.WorkoutResumeData
import retrofit2.http.GET
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface WorkoutResumeApi {
    @GET
    fun fetchWorkoutResume(@Url url: String): Deferred<WorkoutResumeData>
}
