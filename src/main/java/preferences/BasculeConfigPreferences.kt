/*
 * Keeps one response string in the private BasculeConfigPreferences store, with read, write and
 * clear.
 */
package preferences

import android.content.Context

class BasculeConfigPreferences(context: Context)
{
    private val prefs = context.getSharedPreferences("BasculeConfigPreferences", Context.MODE_PRIVATE)
    private val responseKey = "BasculeConfigPreferences_RESPONSE"

    // settings: the scale's profile as JSON, empty until first saved
    fun getResponse(): String = prefs.getString(responseKey, "").orEmpty()
    fun setResponse(value: String) {
        prefs.edit().putString(responseKey, value).apply()
    }
    /**
     * Wipes every key in this store, not only the response; apply commits in the background.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
