package preferences

import android.content.Context

class VersionPreferences(context: Context) {
    /**
     * File and key names are persisted identifiers for the stored version name.
     */
    private val prefs = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
    private val versionNameKey = "mainVersionName"
}
