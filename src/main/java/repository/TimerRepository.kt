package repository

import android.content.Context
import preferences.LoginPreferences
import preferences.SettingsPreferences

/** Registered by AppModules.timerModule; no screen reads it. */
class TimerRepository(val context: Context, val loginPreferences: LoginPreferences, val settingsPreferences: SettingsPreferences)
