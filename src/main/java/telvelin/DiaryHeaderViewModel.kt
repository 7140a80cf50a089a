package telvelin

import androidx.lifecycle.ViewModel
import diarydata.DiaryRepository

/** Registered by the diary module; no screen reads it. */
class DiaryHeaderViewModel(repository: DiaryRepository) : ViewModel()
