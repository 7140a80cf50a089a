package viewmodel

import androidx.lifecycle.ViewModel
import repository.TimerRepository

/** Registered by AppModules.timerModule; no screen reads it. */
class TimerViewModel(val timerRepository: TimerRepository) : ViewModel()
