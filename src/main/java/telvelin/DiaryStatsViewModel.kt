package telvelin

import androidx.lifecycle.ViewModel

/** Registered by the diary module; no screen reads it. */
class DiaryStatsViewModel : ViewModel()
