/*
 * Models a push payload as two serializable parts: the alert text shown to the member and the data
 * that says what the push refers to.
 */
package com.zalnerix.common.entities.uimodel.notifications

import java.io.Serializable

/** A push as Parse delivers it in the "com.parse.Data" extra: its text and its data. */
data class ParseNotification(
    val alert: Alert,
    val data: Data,
) : Serializable {
    /**
     * The title may be null, but the body is a non-null String.
     */
    data class Alert(
        val title: String?,
        val body: String,
    ) : Serializable

    /** type: 1 and 7 a notice (idPush), 2 a chat message (identityOrigin is the conversation). */
    data class Data(
        val type: Int,
        val idPush: Int,
        val identityOrigin: String?,
        val identitySender: String?,
    ) : Serializable
}
