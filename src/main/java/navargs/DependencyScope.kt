/*
 * A LiveData Observer whose work depends on kind: 0 binds a Diet to a DietFragment, and 1 fills
 * that fragment's meal list. owner and value are cast on every change, so a mismatched screen or
 * value type throws ClassCastException. Any other kind ignores the value.
 */
package navargs

import android.view.View
import androidx.lifecycle.Observer
import app.center.listeners.MultiClickListener
import com.google.android.material.tabs.TabLayout
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.nutrition.Intake
import com.zalnerix.diet.ui.fragments.DietFragment
import diet.IntakeAdapter

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class DependencyScope(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The diet's day: its macros and kcal, its notes (MultiClickListener 10), and the tab of
            // the menu the view model shows; choosing a tab shows that menu.
            0 -> {
                val fragment = owner as DietFragment
                val diet = value as Diet
                fragment.bindDietData(diet)
                fragment.binding.btnDietObservations.visibility = if (diet.observations != null) View.VISIBLE else View.GONE
                fragment.binding.btnDietObservations.setOnClickListener(MultiClickListener(diet.observations, fragment, 10))
                fragment.binding.tabLayoutMainDiet.apply {
                    // Old listeners are cleared first so repeated emissions do not stack them. The
                    // tab is also selected before the new listener is attached, so restoring the
                    // tab does not call showMeals again.
                    clearOnTabSelectedListeners()
                    // Same mapping as the listener below: tab 0 pairs with showMeals(true) and
                    // showingTrainingDay, and tab 1 with false.
                    selectTab(getTabAt(if (fragment.viewModel.showingTrainingDay) 0 else 1))
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) = fragment.viewModel.showMeals(tab.position == 0)
                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                    })
                }
            }
            // The meals of the menu shown.
            1 -> {
                val fragment = owner as DietFragment
                // The cast is unchecked: element types are not verified, so a list of the wrong
                // type fails only when the adapter reads an item.
                @Suppress("UNCHECKED_CAST")
                fragment.binding.rvDietList.adapter = IntakeAdapter(value as List<Intake>, fragment)
            }
        }
    }
}
