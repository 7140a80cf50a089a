package repository

import preferences.SelectedCenterPreferences

/** The session's center: the one chosen at sign-in. */
class ApiSession(private val selectedCenterPreferences: SelectedCenterPreferences) {
    /** The selected center's id, empty before one is chosen. */
    fun currentValue(): String = selectedCenterPreferences.getCenterId()
}
