/*
 * Names which chat screen is open; reordering constants would change what stored ordinals mean.
 */
package preferences

/** The screen the chat is showing; stored by ordinal, so 2 is a conversation. */
enum class ScreenDisplay {
    NONE,
    CHAT_LIST,
    CONVERSATION,
}
