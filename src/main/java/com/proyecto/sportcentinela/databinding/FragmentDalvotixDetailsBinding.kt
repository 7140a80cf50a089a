/*
 * Binds fragment_dalvotix_details eagerly: each property calls requireViewById while the binding
 * is built, so the toolbar, photo, texts, premium icon and open-class button must all exist, or
 * construction throws IllegalArgumentException. The constructor is private, so the only way to get
 * a binding is through inflate.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_dalvotix_details. */
class FragmentDalvotixDetailsBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_dalvotix_details)
    val ivPhoto: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_dalvotix_details_photo)
    val tvTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tv_dalvotix_details_title)
    val tvDescription: TextView = ViewCompat.requireViewById(rootView, R.id.tv_dalvotix_details_description)
    val iconVirtualPremium: View = ViewCompat.requireViewById(rootView, R.id.icon_virtual_premium)
    val btnOpenClass: Button = ViewCompat.requireViewById(rootView, R.id.btn_open_virtual_class)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDalvotixDetailsBinding(inflater.inflate(R.layout.fragment_dalvotix_details, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
