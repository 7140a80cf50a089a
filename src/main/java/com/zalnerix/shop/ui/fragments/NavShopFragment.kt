/*
 * Hosts a static layout with no logic of its own; it only inflates, null-checks and returns the
 * root view.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.proyecto.sportcentinela.R
import java.util.Objects

class NavShopFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_nav_shop, null, false)
        Objects.requireNonNull(view, "rootView")
        // Throws ClassCastException if the layout root is not a CoordinatorLayout.
        return view as CoordinatorLayout
    }
}
