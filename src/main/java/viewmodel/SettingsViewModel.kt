package viewmodel

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

/** The member's stored settings, for the screens that show them. */
class SettingsViewModel(val settingsRepository: SettingsRepository) : ViewModel()
