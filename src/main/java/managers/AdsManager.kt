package managers

import android.content.Context
import preferences.AdsPreferences
import preferences.LoginPreferences
import preferences.SettingsPreferences

/** Registered by managersModule; no screen reads it. */
class AdsManager(
    val context: Context,
    val adsPreferences: AdsPreferences,
    val loginPreferences: LoginPreferences,
    val settingsPreferences: SettingsPreferences
)
