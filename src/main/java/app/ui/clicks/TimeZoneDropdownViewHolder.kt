/*
 * Dropdown row holder that keeps its binding, the time zone it shows and the media listener its
 * clicks report to.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemTimeZoneDropdownBinding
import chat.ui.ConversationAdapter
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneDropdownViewHolder(val binding: ItemTimeZoneDropdownBinding, val timeZone: TimeZoneData,@JvmField val listener: ConversationAdapter.MediaListener) :
    RecyclerView.ViewHolder(binding.root)
