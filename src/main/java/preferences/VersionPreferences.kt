package preferences

import android.content.Context

class VersionPreferences(context: Context) {
    /**
     * File and key names are persisted identifiers for the stored version name.
     */
    private val prefs = context.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
    private val versionNameKey = "mainVersionName"

    // settings: the installed version, stored on each start so the key holds the running one
    init {
        prefs.edit().putString(versionNameKey, context.packageManager.getPackageInfo(context.packageName, 0).versionName).apply()
    }
    fun getVersionName(): String = prefs.getString(versionNameKey, "").orEmpty()
}
