/*
 * Binds fragment_loyalty_screen eagerly through the private constructor: the toolbar, center and
 * points texts and redeem button are each required by requireViewById, so a missing one throws
 * IllegalArgumentException at inflate.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_loyalty_screen: the center, the points and the redeem button. */
class FragmentLoyaltyScreenBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_loyalty)
    val tvLoyaltyCenter: TextView = ViewCompat.requireViewById(rootView, R.id.tv_loyalty_center)
    val tvLoyaltyPoints: TextView = ViewCompat.requireViewById(rootView, R.id.tv_loyalty_points)
    val btnLoyaltyRedeem: Button = ViewCompat.requireViewById(rootView, R.id.btn_loyalty_redeem)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLoyaltyScreenBinding(inflater.inflate(R.layout.fragment_loyalty_screen, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
