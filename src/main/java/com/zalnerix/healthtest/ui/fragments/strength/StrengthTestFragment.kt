/*
 * Shows the strength tests, one exercise per tab. Every load result rebuilds the header (title,
 * empty flag and chart) and swaps in a new adapter. Choosing a tab in that header starts a load
 * for the tab, whose result comes back through the same observer, so each tab change replaces the
 * whole list. The first load asks for the default tab.
 */
package com.zalnerix.healthtest.ui.fragments.strength

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnerix.healthtest.ui.fragments.healthTestActivity
import com.zalnerix.healthtest.ui.fragments.testArguments
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import healthtest.databinding.HealthTestListBinding
import healthtest.ui.StrengthTestAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import testheader.TestHeaderListener
import testheader.TestHeaderViewHolder

/** The member's strength tests, one exercise per tab: the chart and, per test, the %1RM table, in the center's weight unit. */
class StrengthTestFragment : Fragment(), TestHeaderListener {
    lateinit var binding: HealthTestListBinding
    val viewModel: HealthTestViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthTestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.strength.observe(viewLifecycleOwner) { data ->
            binding.progressBar.visibility = View.GONE
            val units = viewModel.settingsRepository.getUnitsFormat()
            // The header shows its empty state both when the load failed (null) and when it
            // returned no items.
            val header = TestHeaderViewHolder<String>(testArguments.title, this, data?.items.isNullOrEmpty(), data?.lineData)
            // The tab callback only starts a load; the list changes when that result is posted to
            // the observer above.
            header.selectedTab = TestHeaderViewHolder.TabSelection { tab -> viewModel.loadStrength(tab) }
            // A tab's exercise comes in a new adapter that takes the header back (its tabs and the
            // chosen one) and makes its rows anew (rows are kept from no adapter: their tables add up).
            binding.rvParQ.recycledViewPool.setMaxRecycledViews(1, 0)
            // The flag is true for any weight unit text other than "kg". Passing true removes and
            // recycles the old adapter's views instead of rebinding them, and the pool limit above
            // then discards those of view type 1.
            binding.rvParQ.swapAdapter(StrengthTestAdapter(units.kilogramsText != "kg", units.kilogramsText, header, data), true)
        }
        // Uses the default tab argument for the first load.
        viewModel.loadStrength()
    }

    override fun onHeaderClicked() = healthTestActivity.onActionClick()

    override fun onCloseClicked() = healthTestActivity.onCloseClicked()
}
