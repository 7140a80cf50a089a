/*
 * Holds the private store named RegisterParsePreference and key names for an app access count and
 * the last access date.
 */
package preferences

import android.content.Context

class AppAccessPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("RegisterParsePreference", Context.MODE_PRIVATE)
    private val countAccessKey = "CountAccessApp"
    private val lastDateAccessKey = "LastDateAccessApp"

}
