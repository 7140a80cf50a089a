/*
 * Collects the chat list's callbacks into one listener type, so one object can take the header's
 * actions, the add row's click and both kinds of row tap.
 */
package chat.listeners

import com.zalnerix.common.component.AddElementButton
import delegates.ProfessionalsHeaderDelegate

/**
 * The chat list's actions: its header, the "add a conversation" row, and a conversation or a kind
 * of professional chosen (by adapter position, the header being 0).
 */
interface ChatActionListener : ProfessionalsHeaderDelegate, AddElementButton.Listener {
    fun onProfessionalItemClicked(position: Int)
    fun onProfessionalCategoryItemClicked(position: Int)
}
