package viewmodel

import androidx.lifecycle.ViewModel
import preferences.LoginPreferences
import preferences.SettingsPreferences
import repository.SyncRepository

/** Registered by AppModules.syncModule; no screen reads it. */
class SyncViewModel(
    val syncRepository: SyncRepository,
    val loginPreferences: LoginPreferences,
    val settingsPreferences: SettingsPreferences
) : ViewModel()
