/*
 * Callbacks the adapter fires for header back and mark-all, footer show-more, and notification
 * taps.
 */
package notificationhistory

import com.zalnerix.common.entities.api.notifications.PushNotification

interface NotificationHistoryListener {
    fun onBackClick()
    fun onShowMoreClick()
    fun onMarkAllAsRead()
    fun onNotificationClick(notification: PushNotification)
}
