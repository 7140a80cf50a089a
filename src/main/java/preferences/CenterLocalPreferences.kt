package preferences

import android.content.Context

class CenterLocalPreferences(context: Context) {
    /**
     * Renaming the file or key makes previously saved values unreadable.
     */
    private val prefs = context.getSharedPreferences("CenterLocalPreferences", Context.MODE_PRIVATE)
    private val scrollToContactKey = "CenterLocalPreferences_ScrollToContact"

}
