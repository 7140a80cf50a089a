/*
 * Calls DiaryApi with each feed's full address, which is the base plus the endpoint, and awaits
 * the answer; a failed call throws to the caller.
 */
package diarydata

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.ChatSummaryData
import com.zalnerix.common.entities.api.home.DietTodayData
import settings.SettingsRepository
import java.time.LocalDate
import java.time.ZoneId

/** The diary's own feeds; "today" is today in the center's time zone. */
class DiaryRepository(
    private val context: Context,
    private val api: DiaryApi,
    private val settingsRepository: SettingsRepository
) {
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    suspend fun getDietToday(): DietTodayData {
        // Today is taken in the center's zone, not the device's, so near midnight the two can give
        // different days; toString gives yyyy-MM-dd for the query.
        val today = LocalDate.now(ZoneId.of(settingsRepository.getTimeZone().zoneIana))
        return api.fetchDietToday(url(R.string.endpoint_diary_diet_today), today.toString()).await()
    }

    suspend fun getChatSummary(): ChatSummaryData = api.fetchChatSummary(url(R.string.endpoint_diary_chat)).await()
}
