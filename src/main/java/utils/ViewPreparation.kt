/*
 * Hides the soft keyboard through ColorParser, using the view's window token.
 */
package utils

import android.view.View

/** Readies a screen's new view: the keyboard left open by the previous screen closes. */
fun prepareView(view: View) {
    ColorParser.hideKeyboard(view.context, view)
}
