/*
 * Fetches the diary's entries from today onward, where today is taken in the member's configured
 * time zone.
 */
package home

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.DiaryActivityData
import home.api.DiaryActivityApi
import settings.SettingsRepository
import java.time.LocalDate
import java.time.ZoneId

/** The diary's list: the member's activities, appointments and induction tasks from today on. */
class DiaryActivityRepository(
    private val context: Context,
    private val api: DiaryActivityApi,
    private val settingsRepository: SettingsRepository
) {
    suspend fun get(): DiaryActivityData {
        // The IANA zone from settings is used, not the device's, so near midnight this date can
        // differ from the phone's own date.
        val today = LocalDate.now(ZoneId.of(settingsRepository.getTimeZone().zoneIana))
        // LocalDate prints in ISO year-month-day form, which is appended as the dateFrom query.
        return api.fetchDiaryActivity(
            context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_diary_activities) + "?dateFrom=" + today
        ).await()
    }
}
