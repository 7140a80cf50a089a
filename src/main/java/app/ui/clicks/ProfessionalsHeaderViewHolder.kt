/*
 * Turns search typing and tab changes in the professionals list header into delegate calls, and
 * tags each search with the stored filter. The watcher and the tab listener are built once per
 * holder, but nothing here attaches them to views, so the code that binds the header must do it.
 */
package app.ui.clicks

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import bindings.DietBinding
import com.google.android.material.tabs.TabLayout
import delegates.ProfessionalsHeaderDelegate
import ui.listeners.SwitchClickListener
import chat.model.ChatTabType

class ProfessionalsHeaderViewHolder(val binding: DietBinding, @JvmField val delegate: ProfessionalsHeaderDelegate) :
    RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Sent with every search change. It changes only when other code assigns it; tab selection
     * does not update it.
     */
    var filter = ChatTabType.PROFESSIONALS

    val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Null editables are skipped, so the delegate never gets a null query. An emptied
            // field still sends an empty string.
            if (s != null) {
                delegate.onSearchTextChanged(filter, s.toString())
            }
        }

    }

    val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // Only the tab's position index is forwarded, so the delegate must map positions
                // to tabs itself.
                delegate.onTabSelected(tab.position)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    // The header's avatar, wallet and right icon, through the dispatchers' kind 5.
    fun onLeftClick() = DispatchingClickListener(this, 5).onClick(itemView)

    fun onWalletClick() = SwitchClickListener(this, 5).onClick(itemView)

    fun onRightClick() = ClickDispatcher(this, 5).onClick(itemView)

    companion object {
        const val INITIAL = 0
    }


}
