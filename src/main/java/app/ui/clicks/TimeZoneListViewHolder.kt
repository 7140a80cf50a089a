/*
 * List row holder that keeps an option binding, its time zone and a media listener, with its root
 * taken from getRootLayout().
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CenterOptionBinding
import chat.ui.ConversationAdapter
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneListViewHolder(val binding: CenterOptionBinding, val timeZone: TimeZoneData,@JvmField val listener: ConversationAdapter.MediaListener) :
    RecyclerView.ViewHolder(binding.getRootLayout())
