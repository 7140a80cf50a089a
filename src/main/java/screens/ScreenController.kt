/*
 * A minimal ViewBinding over an already inflated view, exposing only that root.
 */
package screens

import android.view.View
import androidx.viewbinding.ViewBinding

/** A screen's root view, as ViewBinder binds it. */
class ScreenController(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
