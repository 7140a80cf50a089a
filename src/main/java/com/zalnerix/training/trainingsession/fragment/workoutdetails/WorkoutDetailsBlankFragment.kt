/*
 * Shows a fixed placeholder view, inflated from FragmentBlankBinding with no parent; the inflater
 * and container passed to onCreateView are not used.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentBlankBinding

class WorkoutDetailsBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentBlankBinding.inflate(this.layoutInflater, null).root
}
