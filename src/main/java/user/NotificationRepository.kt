package user

import android.content.Context
import preferences.LoginPreferences
import preferences.PushNotificationPreferences

/** Registered by AppModules.notificationModule; no screen reads it. */
class NotificationRepository(
    val context: Context,
    val loginPreferences: LoginPreferences,
    val pushNotificationPreferences: PushNotificationPreferences
)
