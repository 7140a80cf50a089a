/*
 * Tracks which chat screen and conversation are on display, and whether notifications may show.
 * setScreenDisplayed turns notifications off and stores the conversation id and the screen's
 * ordinal. clearScreenDisplayed turns them back on and resets the values to null and -1.
 */
package preferences

import android.content.Context

class ChatLocalPreferences(context: Context)
{
    val prefs = context.getSharedPreferences("ChatLocalPreferences", Context.MODE_PRIVATE)
    val canShowNotificationsKey = "ChatLocalPreferences_CanShowNotifications"
    val screenDisplayedKey = "ChatLocalPreferences_ScreenDisplayed"
    val idConversationDisplayedKey = "ChatLocalPreferences_IdConversationDisplayed"

    fun setScreenDisplayed(screenDisplay : ScreenDisplay, idConversation : String?) {
        prefs.edit().putBoolean(canShowNotificationsKey, false).apply()
        prefs.edit().putString(idConversationDisplayedKey, idConversation).apply()
        // Stored as an ordinal, so reordering ScreenDisplay's constants changes what saved values
        // mean.
        prefs.edit().putInt(screenDisplayedKey, screenDisplay.ordinal).apply()
    }
    fun clearScreenDisplayed() {
        prefs.edit().putBoolean(canShowNotificationsKey, true).apply()
        prefs.edit().putString(idConversationDisplayedKey, null).apply()
        prefs.edit().putInt(screenDisplayedKey, -1).apply()
    }
}
