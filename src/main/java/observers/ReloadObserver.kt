/*
 * An observer that routes each change by kind to one screen: 5 the center menu, 14 the diet menu's
 * kcal, 11 the diary chat card, 12 the diary assistant card, and 26 the center selector's loading
 * dialog. Each branch casts owner and value to the types it expects, so pairing a kind with the
 * wrong screen or LiveData throws ClassCastException. A kind not listed does nothing.
 */
package observers

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.center.listeners.DispatchingClickListener
import app.center.listeners.MenuItemClickListener
import app.diary.view.AssistantComponent
import app.diary.view.ChatComponent
import com.proyecto.sportcentinela.R
import com.zalnerix.center.adapters.GridCenterAdapter
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.common.entities.api.OptionsMenu
import com.zalnerix.common.entities.api.home.AssistantProgressData
import com.zalnerix.common.entities.api.home.ChatSummaryData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.login.fragment.SelectorCenterFragment

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class ReloadObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The center's menu: the options this app offers, in the grid and in the list below it.
            5 -> {
                val fragment = owner as MainCenterFragment
                val menu = value as OptionsMenu
                // Both option lists are checked against this resource array before any adapter is
                // built.
                val allowed = fragment.resources.getIntArray(R.array.options_for_show)
                // The return value of filterMenuOptions is ignored; the adapters below read the
                // same menu lists afterwards.
                fragment.filterMenuOptions(menu.mainMenuOptions, allowed)
                fragment.filterMenuOptions(menu.secondaryMenuOptions, allowed)
                fragment.binding.gridView.adapter = GridCenterAdapter(fragment, menu.mainMenuOptions)
                // The list shows only each option's name, and the click listener receives the
                // whole menu along with the fragment.
                fragment.binding.listSecondaryMenu.adapter = ArrayAdapter(
                    fragment.requireContext(), android.R.layout.simple_list_item_1, menu.secondaryMenuOptions.map { it.name }
                )
                fragment.binding.listSecondaryMenu.onItemClickListener = MenuItemClickListener(fragment, menu)
            }
            // The diet: the kcal of the menu shown.
            14 -> {
                val fragment = owner as DietFragment
                // The Int fills the kcal format argument; for example, 1800 puts 1800 into the
                // string resource's text.
                fragment.binding.tvDietMenuKcal.text = fragment.getString(R.string.txt_count_kcal, value as Int)
            }
            // diary: the chat card, with the member's unread messages.
            11 -> {
                val component = owner as ChatComponent
                val context = component.binding.root.context
                // A null summary counts as zero unread.
                val unread = (value as ChatSummaryData?)?.unreadMessages ?: 0
                // With 3 unread, the plural form for 3 is chosen and formatted with 3; with 0, the
                // no-new-messages string is used instead of a plural.
                component.binding.tvUnreadMessages.text = if (unread > 0) {
                    context.resources.getQuantityString(R.plurals.txt_unread_messages, unread, unread)
                } else {
                    context.getString(R.string.txt_no_new_messages)
                }
            }
            // diary: the assistant card, its progress; a member with no assistant loses the card.
            12 -> {
                val component = owner as AssistantComponent
                // A null value removes the assistant component from the diary, through the
                // component's owner, which must be a MainDiaryFragment.
                val progress = value as AssistantProgressData?
                if (progress == null) {
                    (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.ASSISTANT)
                } else {
                    // With data, the loading view is hidden, and the card is made visible only
                    // after its text, progress and click listener are set.
                    component.binding.loadingView.visibility = View.GONE
                    component.binding.contentLayout.tvProgress.text =
                        component.binding.root.context.getString(R.string.txt_assistant_progress, progress.progress)
                    // The same value feeds both the label's format argument and the ProgressBar,
                    // whose default max is 100.
                    component.binding.contentLayout.progressBar.progress = progress.progress
                    component.binding.contentLayout.card.setOnClickListener(DispatchingClickListener(component, 11))
                    component.binding.contentLayout.card.visibility = View.VISIBLE
                }
            }
            // The center selector's loading state: the loading dialog while it is true.
            26 -> {
                val fragment = owner as SelectorCenterFragment
                // The dialog is kept on the fragment and reused: hide only hides it, so it can be
                // shown again, unlike dismiss.
                if (value as Boolean) fragment.loadingDialog.show() else fragment.loadingDialog.hide()
            }
        }
    }
}
