/*
 * Builds each poll URL from the members base plus an endpoint resource and awaits the API call, so
 * exceptions reach the view model.
 */
package poll

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.ResultApi
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem

class PollsRepository(private val context: Context, private val api: PollsApi) {
    /**
     * Plain concatenation: the two resource strings are joined with no separator.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    /** The next poll the member has neither answered nor skipped; null with none. */
    suspend fun getPendingPoll(): PollDataItem? = api.getPendingPollAsync(url(R.string.endpoint_polls_pending)).await()

    suspend fun answer(params: ParamsAnswerPoll): ResultApi = api.answerPollAsync(url(R.string.endpoint_polls_answer), params).await()

    /**
     * The ResultApi comes back unchecked; PollsViewModel compares its code.
     */
    suspend fun skip(idPoll: Int): ResultApi = api.skipPollAsync(url(R.string.endpoint_polls_skip), idPoll).await()
}
