/*
 * Shows the nutritional analysis results. The list's LiveData goes to a callback adapter tied to
 * the view's lifecycle, and then a load is started, which posts the results, or null on failure.
 * Header clicks open the settings and close finishes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.nutritionalanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.CallbackAdapter
import com.zalnerix.healthtest.ui.fragments.healthTestActivity
import com.zalnerix.healthtest.ui.fragments.testArguments
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import healthtest.databinding.HealthTestListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import testheader.TestHeaderListener

/** The member's nutritional analysis results, each one downloadable (CallbackAdapter 16 fills the list). */
class NutritionalAnalysisFragment : Fragment(), TestHeaderListener {
    lateinit var binding: HealthTestListBinding
    val viewModel: HealthTestViewModel by viewModel()
    /**
     * Re-read from the host activity's intent on every access, so it is only valid while the
     * fragment is attached.
     */
    val args get() = testArguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthTestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.nutritional.observe(viewLifecycleOwner, CallbackAdapter(this, 16))
        // Runs on every view creation, so coming back from the settings fetches the results again.
        viewModel.loadNutritional()
    }

    override fun onHeaderClicked() = healthTestActivity.onActionClick()

    override fun onCloseClicked() = healthTestActivity.onCloseClicked()
}
