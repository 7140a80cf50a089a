/*
 * Holds the binding for a date row, whose tvDate the adapter fills.
 */
package notificationhistory

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemAddNewConversationBinding

class DateHeaderViewHolder(val binding: ItemAddNewConversationBinding) :
    RecyclerView.ViewHolder(binding.root)
