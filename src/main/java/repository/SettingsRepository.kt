package repository

import com.zalnerix.common.entities.api.PersonalData

/** The signed-in member's stored settings, as the screens read them. */
class SettingsRepository(private val settingsStore: SettingsStore) {
    fun user(): PersonalData = settingsStore.getPersonalData()
}
package repository

/** The member's settings, under the name the diary's list and the wallet use. */
typealias SettingsRepository = settings.SettingsRepository
