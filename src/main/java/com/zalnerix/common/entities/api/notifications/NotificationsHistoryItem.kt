/*
 * Pairs a dateSent string with the push notifications listed under it.
 */
package com.zalnerix.common.entities.api.notifications

data class NotificationsHistoryItem(
    val dateSent: String,
    val push: List<PushNotification>,
)
