/*
 * Retrofit service with a single GET that takes its address through @Url and the exercise id as a
 * query parameter, and answers with a Deferred.
 */
package workout

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The series an exercise was done with on earlier days, by month. */
interface HistoricalSessionsApi {
    @GET
    fun getHistoricalSessions(@Url url: String, @Query("idExercise") idExercise: Int): Deferred<HistoricalSessionsList>
}
