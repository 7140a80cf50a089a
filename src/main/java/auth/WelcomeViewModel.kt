package auth

import androidx.lifecycle.ViewModel

/** Registered by AppModuleDefinition; no screen uses it yet. */
class WelcomeViewModel : ViewModel()
