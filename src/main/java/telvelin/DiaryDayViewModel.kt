package telvelin

import androidx.lifecycle.ViewModel
import diarydata.DiaryRepository
import settings.SettingsRepository
import user.ProfileRepository

/** Registered by the diary module; no screen reads it. */
class DiaryDayViewModel(
    repository: DiaryRepository,
    settingsRepository: SettingsRepository,
    profileRepository: ProfileRepository
) : ViewModel()
