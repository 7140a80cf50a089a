/*
 * Shows the member's PAR-Q answers, using its own view model. Each time the view is created, the
 * result is observed through a dispatcher and a new request is sent. Header actions go to the host
 * activity, either to the settings or to close it.
 */
package com.zalnerix.healthtest.ui.fragments.parq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dispatch.EventDispatcher
import com.zalnerix.healthtest.ui.fragments.healthTestActivity
import com.zalnerix.healthtest.ui.fragments.testArguments
import healthtest.databinding.HealthTestListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import telvelin.ParQViewModel
import testheader.TestHeaderListener

/** The member's PAR-Q answers (EventDispatcher 16 fills the list). */
class ParQFragment : Fragment(), TestHeaderListener {
    lateinit var binding: HealthTestListBinding
    val viewModel: ParQViewModel by viewModel()
    /**
     * Read from the host activity's intent on every access.
     */
    val args get() = testArguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthTestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner, EventDispatcher(this, 16))
        // Runs on every view creation, so returning from the settings requests the answers again.
        viewModel.requestTelveLin()
    }

    override fun onHeaderClicked() = healthTestActivity.onActionClick()

    override fun onCloseClicked() = healthTestActivity.onCloseClicked()
}
