/*
 * Row holder that pairs a chat-content binding with the time zone data the row displays.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import bindings.ComponentContentMyChatBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneItemViewHolder(val binding: ComponentContentMyChatBinding, val timeZoneData: TimeZoneData) :
    RecyclerView.ViewHolder(binding.rootView)
