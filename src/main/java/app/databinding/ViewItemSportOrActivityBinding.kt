/*
 * Binds item_add_or_replace_element as a sport or class row. Its image, title and switch are all
 * found in inflate and handed to the constructor. The switch is also published as switchSelected
 * and toggle, which are the same object.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of item_add_or_replace_element as a sport or class row of the add-or-replace list. */
class ViewItemSportOrActivityBinding(
    private val rootView: View,
    val ivAddOrReplaceElement: ImageView,
    val tvAddOrReplaceElement: TextView,
    @JvmField val switchAddOrReplaceElement: SwitchCompat
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The switch under the names the selection clicks read. */
    @JvmField val switchSelected: SwitchCompat = switchAddOrReplaceElement
    /**
     * toggle, switchSelected and switchAddOrReplaceElement are one SwitchCompat, so a checked
     * state or listener set through one is seen through all of them.
     */
    @JvmField val toggle: SwitchCompat = switchAddOrReplaceElement

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewItemSportOrActivityBinding {
            // attachToParent goes straight to LayoutInflater. When it is true and parent is given,
            // view is parent itself, so root is the parent and the three lookups search the whole
            // parent.
            val view = inflater.inflate(R.layout.item_add_or_replace_element, parent, attachToParent)
            return ViewItemSportOrActivityBinding(
                view,
                view.findViewById<ImageView>(R.id.iv_add_or_replace_element)!!,
                view.findViewById<TextView>(R.id.tv_add_or_replace_element)!!,
                view.findViewById<SwitchCompat>(R.id.switch_add_or_replace_element)!!
            )
        }
    }
}
