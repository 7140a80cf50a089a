/*
 * Inflates its layout without a parent and adds nothing of its own beyond the default fragment
 * lifecycle.
 */
package com.zalnerix.profile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.sportcentinela.databinding.FragmentNavProfileBinding

class NavProfileFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The given inflater and container are ignored, and no binding is kept after inflation.
        return FragmentNavProfileBinding.inflate(layoutInflater, null, false).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
