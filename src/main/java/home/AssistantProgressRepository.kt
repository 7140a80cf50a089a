/*
 * Fetches the induction assistant's progress for the diary card in a single request.
 */
package home

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.AssistantProgressData
import home.api.AssistantProgressApi
import settings.SettingsRepository

/** The diary card's feed: the induction assistant's progress. */
class AssistantProgressRepository(
    private val context: Context,
    private val api: AssistantProgressApi,
    private val settingsRepository: SettingsRepository
) {
    /**
     * The full URL is the members base plus the endpoint, both string resources. await suspends
     * until the call completes, or rethrows its failure.
     */
    suspend fun get(): AssistantProgressData? =
        api.fetchAssistantProgress(context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_diary_assistant_progress)).await()
}
