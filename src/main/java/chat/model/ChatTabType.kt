package chat.model

/** The chat list's two tabs: the member's conversations, and the professionals to write to. */
enum class ChatTabType { INBOX, PROFESSIONALS }
