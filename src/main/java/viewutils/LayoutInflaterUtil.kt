/*
 * Sets a TextView's text from a string resource resolved through the given context, for Java
 * callers.
 */
package viewutils

import android.content.Context
import android.widget.TextView

object LayoutInflaterUtil {
    /** Shows the string [resId] in [textView]. */
    @JvmStatic
    fun setTextFromRes(context: Context, resId: Int, textView: TextView) {
        textView.text = context.getString(resId)
    }
}
