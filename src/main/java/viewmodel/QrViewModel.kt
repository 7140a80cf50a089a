package viewmodel

import androidx.lifecycle.ViewModel
import repository.QrRepository

/** Registered by RepositoryModule; no screen reads it. */
class QrViewModel(val qrRepository: QrRepository) : ViewModel()
