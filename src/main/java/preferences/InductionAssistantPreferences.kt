package preferences

import android.content.Context

class InductionAssistantPreferences(context: Context) {
    /**
     * Stored names are persistent identifiers; changing them discards saved state.
     */
    private val prefs = context.getSharedPreferences("INDUCTION_ASSISTANT_PREFERENCES", Context.MODE_PRIVATE)
    private val completeAssistantKey = "COMPLETE_ASSISTANT_KEY"

    /** Set once every task of the member's induction assistant is booked; the diary then drops its card. */
    fun isCompleteAssistant(): Boolean = prefs.getBoolean(completeAssistantKey, false)

    fun setCompleteAssistant(complete: Boolean) {
        prefs.edit().putBoolean(completeAssistantKey, complete).apply()
    }

    // settings: sign-off forgets the member's assistant
    fun clear() {
        prefs.edit().clear().apply()
    }
}
