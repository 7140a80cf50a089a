/*
 * Shows the weighing history with a chart of one measure at a time. The view model keeps the
 * loaded weighings, which the item listener searches by id to open a weighing's detail. It also
 * posts the chosen measure with its chart, which a dispatcher turns into the list. The header
 * action asks for the next measure in enum order and wraps round after the last.
 */
package com.zalnerix.healthtest.ui.fragments.weiginghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dispatch.EventDispatcher
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.healthtest.ui.fragments.healthTestActivity
import com.zalnerix.healthtest.ui.fragments.testArguments
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import healthadapters.WeighingHistoryAdapter
import healthtest.databinding.HealthTestListBinding
import healthtest.ui.WeightUnitListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import testheader.TestHeaderListener
import weighnav.WeighToDetailsDirections

/**
 * The member's weighings with the chart of one measure (EventDispatcher 17 fills the list); the
 * header's action charts the next measure, a weighing opens its detail.
 */
class WeigingHistoryFragment : Fragment(), TestHeaderListener {
    lateinit var binding: HealthTestListBinding
    val viewModel: HealthTestViewModel by viewModel()
    val args get() = testArguments
    /**
     * Read by the header click to find which measure is charted now; while it is null, weight is
     * assumed.
     */
    var historyAdapter: WeighingHistoryAdapter? = null

    val itemListener = object : WeightUnitListener {
        override fun onWeightUnitSelected(id: Int) {
            // An id that is not among the weighings loaded last does nothing instead of
            // navigating.
            val weighing = viewModel.weighings.firstOrNull { it.id == id } ?: return
            // Copies the weighing's values into the detail's argument, marked as opened from the
            // history.
            val data = WeightData(
                weighing.date, weighing.weight, weighing.height, weighing.bmi, weighing.bodyFatPercentage, weighing.muscleMass
            )
            findNavController().navigate(WeighToDetailsDirections(data, WeightDetailsType.HISTORY))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthTestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared so a recreated view never reads the measure of an adapter from the destroyed
        // view; the first load is always weight.
        historyAdapter = null
        viewModel.history.observe(viewLifecycleOwner, EventDispatcher(this, 17))
        viewModel.loadHistory(WeightDataDetailsType.WEIGHT)
    }

    override fun onHeaderClicked() {
        val types = WeightDataDetailsType.values()
        // With no adapter yet, the cycle starts as if weight were shown.
        val current = historyAdapter?.type ?: WeightDataDetailsType.WEIGHT
        binding.progressBar.visibility = View.VISIBLE
        // The measures come in a cycle of four. With the last one shown (ordinal 3), (3 + 1) % 4 =
        // 0 wraps back to the first.
        viewModel.loadHistory(types[(current.ordinal + 1) % types.size])
    }

    override fun onCloseClicked() = healthTestActivity.onCloseClicked()
}
