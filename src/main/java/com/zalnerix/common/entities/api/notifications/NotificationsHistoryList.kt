package com.zalnerix.common.entities.api.notifications

/** One page of the member's notifications, grouped by day, with the page count and the unread count. */
data class NotificationsHistoryList(
    val notifications: List<NotificationsHistoryItem> = emptyList(),
    val totalPages: Int = 0,
    val unread: Int = 0,
)
