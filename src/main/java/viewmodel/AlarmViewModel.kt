package viewmodel

import androidx.lifecycle.ViewModel
import preferences.LoginPreferences
import preferences.SettingsPreferences
import repository.AlarmRepository

/** Registered by ModuleRegistry; no screen reads it. */
class AlarmViewModel(
    val alarmRepository: AlarmRepository,
    val loginPreferences: LoginPreferences,
    val settingsPreferences: SettingsPreferences
) : ViewModel()
