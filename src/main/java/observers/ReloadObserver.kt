package observers

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.center.listeners.MenuItemClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.center.adapters.GridCenterAdapter
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.common.entities.api.OptionsMenu
import com.zalnerix.login.fragment.SelectorCenterFragment

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class ReloadObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The center's menu: the options this app offers, in the grid and in the list below it.
            5 -> {
                val fragment = owner as MainCenterFragment
                val menu = value as OptionsMenu
                val allowed = fragment.resources.getIntArray(R.array.options_for_show)
                fragment.filterMenuOptions(menu.mainMenuOptions, allowed)
                fragment.filterMenuOptions(menu.secondaryMenuOptions, allowed)
                fragment.binding.gridView.adapter = GridCenterAdapter(fragment, menu.mainMenuOptions)
                fragment.binding.listSecondaryMenu.adapter = ArrayAdapter(
                    fragment.requireContext(), android.R.layout.simple_list_item_1, menu.secondaryMenuOptions.map { it.name }
                )
                fragment.binding.listSecondaryMenu.onItemClickListener = MenuItemClickListener(fragment, menu)
            }
            // The diet: the kcal of the menu shown.
            14 -> {
                val fragment = owner as DietFragment
                fragment.binding.tvDietMenuKcal.text = fragment.getString(R.string.txt_count_kcal, value as Int)
            }
            // The center selector's loading state: the loading dialog while it is true.
            26 -> {
                val fragment = owner as SelectorCenterFragment
                if (value as Boolean) fragment.loadingDialog.show() else fragment.loadingDialog.hide()
            }
        }
    }
}
