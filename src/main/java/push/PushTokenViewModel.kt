/*
 * Stores the push token from the messaging services in DeviceTokenPreferences. Both registration
 * calls end in the same setDeviceToken write, and pushTokenStorage exposes that same preferences
 * object.
 */
package push

import androidx.lifecycle.ViewModel
import preferences.DeviceTokenPreferences

/** The dispatchers' other name for the push token holder. */
typealias PushInstallationManager = PushTokenViewModel

/**
 * Keeps this device's push token: the dispatchers store it here once Parse or Firebase hands it
 * over.
 */
class PushTokenViewModel(val preferences: DeviceTokenPreferences) : ViewModel() {
    val pushTokenStorage get() = preferences

    /** The code names no server endpoint for device tokens, so the token is only kept here. */
    suspend fun sendPushToken(token: String) = preferences.setDeviceToken(token)

    /**
     * Takes the same path as sendPushToken, for callers that use this name.
     */
    suspend fun registerDeviceToken(token: String) = sendPushToken(token)
}
