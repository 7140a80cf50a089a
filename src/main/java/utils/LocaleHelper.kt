/*
 * Returns the first configured locale's language code, such as "es".
 */
package utils

import android.content.Context

/** The language the app shows its texts in. */
object LocaleHelper {
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language
}
