/*
 * Retrofit calls that take an absolute URL through @Url and return a Deferred; callers await it,
 * and a failure comes back as an exception from await.
 */
package poll

import com.zalnerix.common.entities.api.ResultApi
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The member's polls: the next one to answer, its answers, and skipping it. */
interface PollsApi {
    @GET
    fun getPendingPollAsync(@Url url: String): Deferred<PollDataItem>

    @POST
    fun answerPollAsync(@Url url: String, @Body params: ParamsAnswerPoll): Deferred<ResultApi>

    /**
     * idPoll goes in the query string, while the answers above travel as the request body.
     */
    @POST
    fun skipPollAsync(@Url url: String, @Query("idPoll") idPoll: Int): Deferred<ResultApi>
}
