/*
 * Opens a url with ACTION_VIEW. startActivity throws ActivityNotFoundException when no app handles
 * the url.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    /** Opens [url] in the browser or the app that handles it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
