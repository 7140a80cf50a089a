/*
 * Wraps the inflated header_account_selector root and exposes no child views, only that root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of header_account_selector: the texts above the accounts. */
class HeaderAccountSelectorBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderAccountSelectorBinding {
            // Inflating with false keeps the layout's own root as the return value while still
            // giving it layout params from parent. The view is added to parent only when asked,
            // and nothing is added when parent is null.
            val root = inflater.inflate(R.layout.header_account_selector, parent, false)
            if (attachToParent) parent?.addView(root)
            return HeaderAccountSelectorBinding(root)
        }
    }
}
