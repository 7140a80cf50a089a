/*
 * Empty placeholder fragment that only inflates the blank layout, with no parent view passed to
 * the inflater.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentBlankBinding

class BlankShopProductFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBlankBinding.inflate(layoutInflater, null).root
    }
}
