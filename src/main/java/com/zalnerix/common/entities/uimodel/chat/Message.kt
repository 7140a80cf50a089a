package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * One message of a conversation: its author's identity, its text or its media, and its index in
 * the conversation (the server numbers messages as they arrive).
 */
data class Message(
    val idMessage: String?,
    val idAuthor: String?,
    val message: String?,
    val date: String,
    val index: Long,
    val media: List<Media>,
) : Serializable {
    /** Its place in the list: the newest first, as the conversation is laid out from the bottom. */
    val order: Long get() = -index
}

/** A file sent with a message. */
data class Media(val id: String, val fileName: String?) : Serializable
