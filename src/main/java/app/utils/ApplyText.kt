/*
 * The first view's context, not the TextView's, resolves the string, so that context's
 * configuration, such as its locale, decides the text.
 */
package app.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** Shows the string res, read from view's context, in textView. */
fun applyText(view: View, @StringRes res: Int, textView: TextView) {
    textView.text = view.context.getString(res)
}
