package telvelin

import androidx.lifecycle.ViewModel
import diarydata.DiaryRepository
import settings.SettingsRepository

/** Registered by the diary module; no screen reads it. */
class DiaryProgressViewModel(
    repository: DiaryRepository,
    settingsRepository: SettingsRepository
) : ViewModel()
