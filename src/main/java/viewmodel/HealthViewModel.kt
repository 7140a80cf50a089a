package viewmodel

import androidx.lifecycle.ViewModel
import app.health.HealthManager
import preferences.BasculeConfigPreferences

/** Registered by AppModules.alarmModule; no screen reads it. */
class HealthViewModel(val healthManager: HealthManager, val basculeConfigPreferences: BasculeConfigPreferences) : ViewModel()
