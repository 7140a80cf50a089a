/*
 * Callbacks the chat list header sends to its owner. A search carries the ChatTabType it filters,
 * while a tab change carries only the tab's position.
 */
package delegates

import chat.model.ChatTabType

/** What the chat list's header asks: a search in a tab, a tab change, and its header icons. */
interface ProfessionalsHeaderDelegate {
    fun onSearchTextChanged(filter: ChatTabType, text: String)
    fun onTabSelected(position: Int)
    /** The header's avatar. */
    fun onProfessionalsHeaderClick()
    /** The header's wallet. */
    fun addConfiguration()
    /** The header's right icon: back to the list as it first showed. */
    fun clear()
}
