package chat.listeners

import delegates.ProfessionalItemDelegate
import delegates.ToolbarSearchDelegate

/** The actions of a kind's professionals: the header's search and back, and a professional chosen. */
interface NewChatActionListener : ProfessionalItemDelegate, ToolbarSearchDelegate
