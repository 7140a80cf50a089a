package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/** A conversation as the chat screens open it; isNotification when a push opened it. */
data class ConversationActive(
    val nameclub: String?,
    val text: String?,
    val urlImage: String?,
    val isOnline: Boolean,
    val date: String?,
    val identityOrigin: String,
    val idConversation: String?,
    val identitySender: String,
    val unreadMessages: Int,
    val isNotification: Boolean,
) : Serializable
