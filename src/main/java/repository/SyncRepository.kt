package repository

import android.content.Context
import preferences.DeviceIdFitPreferences
import preferences.LoginPreferences
import preferences.SettingsPreferences

/** Registered by AppModules.syncModule; no screen reads it. */
class SyncRepository(
    val context: Context,
    val loginPreferences: LoginPreferences,
    val settingsPreferences: SettingsPreferences,
    val deviceIdFitPreferences: DeviceIdFitPreferences
)
