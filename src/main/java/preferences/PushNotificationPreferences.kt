/*
 * Holds the private NOTIFICATION_PUSH_DATA_PREFERENCES store and key names for push data, message
 * and notification id.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

class PushNotificationPreferences(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("NOTIFICATION_PUSH_DATA_PREFERENCES", Context.MODE_PRIVATE)
    private val pushKey = "NOTIFICATION_PUSH"
    private val messageKey = "NOTIFICATION_MESSAGE"
    private val notificationIdKey = "NOTIFICATION_ID"
}
