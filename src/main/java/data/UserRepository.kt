/*
 * Forwards the member data request to SettingsRepository and returns only its time zone.
 */
package data

import settings.SettingsRepository

/** The signed-in member as the induction's booking detail reads it: their time zone. */
class UserRepository(private val settingsRepository: SettingsRepository) {
    fun getUserData() = settingsRepository.getTimeZone()
}
