package repository

import preferences.SelectedCenterPreferences

/** The session's center: the one chosen at sign-in. */
class ApiSession(private val selectedCenterPreferences: SelectedCenterPreferences) {
    /** The selected center's id, -1 before one is chosen. */
    fun currentValue(): Int = selectedCenterPreferences.getCenterId().toIntOrNull() ?: -1
}
