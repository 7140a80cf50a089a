package repository

import android.content.Context
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences

/** Registered by ModuleRegistry; no screen reads it. */
class AlarmRepository(
    val context: Context,
    val loginPreferences: LoginPreferences,
    val settingsPreferences: SettingsPreferences,
    val selectedCenterPreferences: SelectedCenterPreferences,
    val tokenListPreferences: TokenListPreferences
)
