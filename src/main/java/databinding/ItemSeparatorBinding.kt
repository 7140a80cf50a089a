/*
 * Wraps an existing separator view as a ViewBinding; bind stores the view as given, with no
 * inflation, lookup or check.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of item_separator, the line between a form's rows. */
class ItemSeparatorBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemSeparatorBinding(view)
    }
}
