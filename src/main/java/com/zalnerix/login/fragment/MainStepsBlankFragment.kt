/*
 * Shows a blank layout through FragmentBlankBinding and returns its root; it has no other
 * behavior.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.FragmentBlankBinding

class MainStepsBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val assembly = layoutInflater
        // The two-argument inflate does not attach the view to container, leaving that to the
        // fragment manager.
        return FragmentBlankBinding.inflate(assembly,container).root
    }

}
