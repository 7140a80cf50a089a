/*
 * Shows the matching observation view each time a tab becomes selected. Unselect and reselect are
 * ignored, so tapping the current tab changes nothing.
 */
package training.series

import com.google.android.material.tabs.TabLayout

/** Switches the observations row between the trainer's and the member's. */
class ObservationTabListener(private val holder: ObservationViewHolder) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        holder.showTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
