/*
 * Binds item_group_options, a category title above a RecyclerView of its videos. Both are required
 * views, looked up when the binding is built.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_group_options: a category title over its row of videos. */
class ItemGroupOptionsBinding private constructor(private val rootView: View) : ViewBinding {
    val tvGroupOptions: TextView = ViewCompat.requireViewById(rootView, R.id.tv_group_options)
    val rvGroupOptions: RecyclerView = ViewCompat.requireViewById(rootView, R.id.rv_group_options)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemGroupOptionsBinding(inflater.inflate(R.layout.item_group_options, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
