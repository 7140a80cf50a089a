/*
 * Binds one video row of the filtered list, item_dalvotix_filter: its photo, title, premium icon
 * and premium gradient. The four views are property initializers, so they are all looked up when
 * the binding is constructed, and a missing id fails then rather than on first use.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_dalvotix_filter: one video in the filtered list. */
class ItemDalvoTixFilterBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when the id is absent instead of returning
     * null.
     */
    val ivDalvoTixPhoto: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_dalvotix_photo)
    val tvVirtualClassessTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tv_virtual_classess_title)
    val iconVirtualPremium: View = ViewCompat.requireViewById(rootView, R.id.icon_virtual_premium)
    val frameGradientPremium: View = ViewCompat.requireViewById(rootView, R.id.frame_gradient_premium)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDalvoTixFilterBinding(inflater.inflate(R.layout.item_dalvotix_filter, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
