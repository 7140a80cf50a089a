/*
 * Shows an empty placeholder screen by inflating FragmentBlankBinding and returning its root view.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentBlankBinding

class TrainingBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, rather than the inflater
        // and container passed in.
        val binding = FragmentBlankBinding.inflate(layoutInflater, null)
        return binding.root
    }
}
