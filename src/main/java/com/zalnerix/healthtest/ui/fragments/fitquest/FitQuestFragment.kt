/*
 * Shows the FitQuest results. Once the view exists, it hands the chart and data LiveData to their
 * dispatchers and starts a load, which fills both only when the request succeeds.
 */
package com.zalnerix.healthtest.ui.fragments.fitquest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.CallbackAdapter
import app.dispatch.EventDispatcher
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import healthtest.databinding.FitQuestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** FitQuest body composition: the last values, the weight chart and every measurement's table. */
class FitQuestFragment : Fragment() {
    lateinit var binding: FitQuestBinding
    val viewModel: HealthTestViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FitQuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so a recreated view registers fresh observers instead of
        // adding to the old ones.
        viewModel.fitQuestChart.observe(viewLifecycleOwner, EventDispatcher(this, 15))
        viewModel.fitQuest.observe(viewLifecycleOwner, CallbackAdapter(this, 15))
        // A failed load posts nothing, so the screen keeps whatever it showed before.
        viewModel.loadFitQuest()
    }
}
