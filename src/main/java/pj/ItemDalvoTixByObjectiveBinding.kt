/*
 * Hand-written view binding for a video tile: inflate creates the item view, and the constructor
 * resolves its four child views as the instance is built.
 */
package pj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_dalvotix_by_objective: one video tile in a category row. */
class ItemDalvoTixByObjectiveBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when an id is missing, so a layout mismatch
     * fails when the binding is built rather than at first use.
     */
    val ivDalvoTixPhotoOptions: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_dalvotix_photo_options)
    val tvDalvoTixTitleOptions: TextView = ViewCompat.requireViewById(rootView, R.id.tv_dalvotix_title_options)
    val iconVirtualPremium: View = ViewCompat.requireViewById(rootView, R.id.icon_virtual_premium)
    val frameGradientPremium: View = ViewCompat.requireViewById(rootView, R.id.frame_gradient_premium)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The view is inflated against parent without attaching, which still applies the parent's
         * layout params. It is added only when attachToParent is true, and a null parent skips the
         * add.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDalvoTixByObjectiveBinding(inflater.inflate(R.layout.item_dalvotix_by_objective, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
