/*
 * Retrofit calls whose full address is passed in each time through @Url, so the caller builds it;
 * each call answers a Deferred to await.
 */
package diarydata

import com.zalnerix.common.entities.api.home.ChatSummaryData
import com.zalnerix.common.entities.api.home.DietTodayData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The diary's own feeds: today's diet and the chat card. */
interface DiaryApi {
    @GET
    fun fetchDietToday(@Url url: String, @Query("date") date: String): Deferred<DietTodayData>

    @GET
    fun fetchChatSummary(@Url url: String): Deferred<ChatSummaryData>
}
