package com.zalnerix.common.entities.uimodel.chat

/** A page of a conversation's messages, newest first, and where the next (older) page starts. */
data class Conversation(
    val messages: List<Message>,
    val nextPage: Int?,
    val token: String?,
)
