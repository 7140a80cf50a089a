/*
 * Joins the stored user's name and last name with a single space into one display string.
 */
package ui.loyalty2

import androidx.lifecycle.ViewModel
import repository.ApiSession
import repository.SettingsRepository

class UserDisplayViewModel(
    private val settingsRepository: SettingsRepository,
    private val centersRepository: ApiSession
) : ViewModel() {

    fun getDisplayName() = "%s %s".format(settingsRepository.user().name, settingsRepository.user().lastName)
}
