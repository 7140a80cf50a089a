package repository

import android.content.Context
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences

/** Registered by RepositoryModule; no screen reads it (the QR screens use ReadQrViewModel and ShowQrViewModel). */
class QrRepository(
    val context: Context,
    val loginPreferences: LoginPreferences,
    val selectedCenterPreferences: SelectedCenterPreferences
)
