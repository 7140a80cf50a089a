package preferences

import android.content.Context

class BasculeConfigPreferences(context: Context)
{
    /**
     * File and key names are persisted identifiers; renaming loses stored data.
     */
    private val prefs = context.getSharedPreferences("BasculeConfigPreferences", Context.MODE_PRIVATE)
    private val responseKey = "BasculeConfigPreferences_RESPONSE"

}
