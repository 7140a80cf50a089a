/*
 * Describes one push notification: its id, send date, message and read flag.
 */
package com.zalnerix.common.entities.api.notifications

data class PushNotification(
    val dateSent: String,
    val idPush: Int,
    val isRead: Boolean,
    val message: String,
)
