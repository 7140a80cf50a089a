package preferences

import android.content.Context
import prefs.BooleanPreference

class CenterLocalPreferences(context: Context) {
    /**
     * Renaming the file or key makes previously saved values unreadable.
     */
    val sharedPreferences = context.getSharedPreferences("CenterLocalPreferences", Context.MODE_PRIVATE)
    val key = "CenterLocalPreferences_ScrollToContact"

    /** Set when the app must start again once the center home has loaded (another center was chosen). */
    @JvmField
    val restartOnLoad = BooleanPreference(sharedPreferences, "CenterLocalPreferences_RestartOnLoad")

}
