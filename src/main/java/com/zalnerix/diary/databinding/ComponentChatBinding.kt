/*
 * A view binding for the diary's chat card. inflate inflates component_chat and picks out the
 * unread counter and the chat button by id.
 */
package com.zalnerix.diary.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of component_chat, the diary's chat card. */
class ComponentChatBinding(@JvmField val root: View, val tvUnreadMessages: TextView, val btnChat: View) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentChatBinding {
            // When attachToParent is true, LayoutInflater returns the parent instead of the new
            // layout, so root and the lookups below then start from the parent.
            val view: View = inflater.inflate(R.layout.component_chat, parent, attachToParent)
            return ComponentChatBinding(view, view.child(R.id.tv_unread_messages), view.child(R.id.btn_chat))
        }
    }
}
