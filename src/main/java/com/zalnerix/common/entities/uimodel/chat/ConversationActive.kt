package com.zalnerix.common.entities.uimodel.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A conversation as the chat screens open it; isNotification when a push opened it. */
data class ConversationActive(
    val nameclub: String?,
    val text: String?,
    val urlImage: String?,
    val isOnline: Boolean,
    val date: String?,
    val identityOrigin: String,
    @SerializedName("idConversation") private val conversationId: String?,
    val identitySender: String,
    val unreadMessages: Int,
    val isNotification: Boolean,
    // chat: the professional's name, and whether the conversation takes new messages live
    val name: String? = nameclub,
    val connectToChat: Boolean = true,
) : Serializable {
    /** The conversation; a push names it only as the origin of its message. */
    val idConversation: String? get() = conversationId ?: identityOrigin
}
