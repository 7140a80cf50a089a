package viewmodels

import androidx.lifecycle.ViewModel
import managers.AdsManager

/** Registered by managersModule; no screen reads it. */
class AdsViewModel(val adsManager: AdsManager) : ViewModel()
