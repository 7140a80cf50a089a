/*
 * Binds fragment_diet_lopd's toolbar and accept button by requireViewById as the binding is built,
 * so a layout missing either one fails at inflate with IllegalArgumentException.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_diet_lopd: the consent and its button. */
class FragmentDietLopdBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_diet_lopd)
    val btnDietLopdAccept: Button = ViewCompat.requireViewById(rootView, R.id.btn_diet_lopd_accept)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDietLopdBinding(inflater.inflate(R.layout.fragment_diet_lopd, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
