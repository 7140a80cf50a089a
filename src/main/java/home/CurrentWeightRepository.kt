/*
 * Fetches the member's current weight for the diary card in a single request.
 */
package home

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.CurrentWeightData
import home.api.CurrentWeightApi
import settings.SettingsRepository

/** The diary card's feed: the member's last weighing, or null with none. */
class CurrentWeightRepository(
    private val context: Context,
    private val api: CurrentWeightApi,
    private val settingsRepository: SettingsRepository
) {
    /**
     * No HTTP error is caught here, so a 404 or any other failure reaches the caller as an
     * exception.
     */
    suspend fun get(): CurrentWeightData? =
        api.fetchCurrentWeight(context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_diary_current_weight)).await()
}
