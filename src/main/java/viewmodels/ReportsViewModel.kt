package viewmodels

import androidx.lifecycle.ViewModel

/** Registered by the reports module; no screen reads it. */
class ReportsViewModel : ViewModel()
