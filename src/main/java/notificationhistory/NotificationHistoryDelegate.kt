/*
 * Holds the header's empty flag and the listener for every adapter click.
 */
package notificationhistory

data class NotificationHistoryDelegate(
    val isEmpty: Boolean,
    @JvmField val onClickDelegate: NotificationHistoryListener,
)
