/*
 * Shows the flexibility test results. It starts a load and, on each result, hides the progress
 * bar, builds a header with the title, an empty flag and a chart of centimetres over date, and
 * replaces the list's adapter with one holding the header and the tests. The unit texts and the
 * member's time zone are read from the profile repository each time a result arrives, so a change
 * made in the settings shows on the next load.
 */
package com.zalnerix.healthtest.ui.fragments.flexibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnerix.common.entities.api.healthtest.SingleLegend
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.healthtest.ui.fragments.healthTestActivity
import com.zalnerix.healthtest.ui.fragments.testArguments
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import graphdata.ChartLineData
import headerdata.ParQQuestionItem
import healthtest.databinding.HealthTestListBinding
import healthtest.ui.FlexibilityTestAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import testheader.TestHeaderListener
import utils.DateFormatter

/** The member's flexibility tests, in the center's length unit, with the chart and categories. */
class FlexibilityTestFragment : Fragment(), TestHeaderListener {
    lateinit var binding: HealthTestListBinding
    val viewModel: HealthTestViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthTestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.flexibility.observe(viewLifecycleOwner) { loaded ->
            binding.progressBar.visibility = View.GONE
            // A failed load (null) is drawn as an empty test list, so the header still appears in
            // its empty state.
            val data = loaded ?: FlexibilityTestData(SingleLegend(emptyMap()), arrayListOf())
            val member = viewModel.settingsRepository.getUser()
            val units = viewModel.settingsRepository.getUnitsFormat()
            // The chart takes the tests in reverse of the list's order. Labels and values come
            // from the same reversed list, so they stay paired index by index; for example, tests
            // A, B, C plot as C, B, A.
            val oldestFirst = data.tests.reversed()
            // The empty flag is taken before any reversing, and with no tests the chart gets two
            // empty lists.
            val header = ParQQuestionItem(
                testArguments.title, this, data.tests.isEmpty(),
                ChartLineData(oldestFirst.map { DateFormatter.format(it.date, units.date, member.timeZone) }, oldestFirst.map { it.centimeters.toFloat() })
            )
            // The flag passed third is true for any length unit text other than "cm".
            binding.rvParQ.adapter =
                FlexibilityTestAdapter(units.centimetersText, member.gender, units.centimetersText != "cm", header, data)
        }
        viewModel.loadFlexibility()
    }

    /**
     * Both header callbacks go to the host activity: the action opens the settings, and close
     * finishes the activity.
     */
    override fun onHeaderClicked() = healthTestActivity.onActionClick()

    override fun onCloseClicked() = healthTestActivity.onCloseClicked()
}
