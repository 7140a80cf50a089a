/*
 * Fetches the member's current routine for the diary card and turns the server's 404 into null.
 */
package home

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import home.api.WorkoutResumeApi
import retrofit2.HttpException
import settings.SettingsRepository

/** The diary card's feed: the member's current routine, or null with none. */
class WorkoutResumeRepository(
    private val context: Context,
    private val api: WorkoutResumeApi,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Only HttpException is caught. Every other status is rethrown, and network or parsing errors
     * pass through untouched.
     */
    suspend fun get(): WorkoutResumeData? = try {
        api.fetchWorkoutResume(context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_diary_workout_resume)).await()
    } catch (e: HttpException) {
        // the server has no routine for the member (404)
        if (e.code() == 404) null else throw e
    }
}
