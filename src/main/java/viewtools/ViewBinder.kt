/*
 * Wraps a view in a new ScreenController on every call.
 */
package viewtools

import android.view.View
import screens.ScreenController

object ViewBinder {
    @JvmStatic
    fun bind(view: View): ScreenController = ScreenController(view)
}
