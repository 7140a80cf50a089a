package com.zalnerix.common.entities.uimodel.chat

/** Whether the member may still write (ACTIVE), only read (READONLY), or the conversation is gone. */
enum class EnumStatusConversation { ACTIVE, READONLY, GONE }

/** A conversation's status and who is typing in it, if anyone. */
data class ConversationState(val status: EnumStatusConversation?, val typing: String?)

/** What failed: a message (by its id, when it has one). */
data class ViewError(val idMessage: String?)
