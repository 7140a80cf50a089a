package viewmodel

import androidx.lifecycle.ViewModel
import preferences.PushNotificationPreferences
import user.NotificationRepository

/** Registered by AppModules.notificationModule; no screen reads it. */
class NotificationViewModel(
    val notificationRepository: NotificationRepository,
    val pushNotificationPreferences: PushNotificationPreferences
) : ViewModel()
