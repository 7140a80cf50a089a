package home.api

import com.zalnerix.common.entities.api.home.WorkoutResumeData
import retrofit2.http.GET
import retrofit2.http.Url
import uq.i0_2

interface WorkoutResumeApi {
    @GET
    fun fetchWorkoutResume(@Url url: String): i0_2<WorkoutResumeData>
}
