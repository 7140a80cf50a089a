/*
 * Keeps the binding and delegate for a selectable professional row, and forwards the row's
 * secondary action to a click listener built for each call.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemChooseProfessionalsBinding
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import delegates.ProfessionalItemDelegate

class ProfessionalItemViewHolder(val binding: ItemChooseProfessionalsBinding, @JvmField val delegate: ProfessionalItemDelegate) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Returns the same binding instance as binding.
     */
    val itemBinding: ItemChooseProfessionalsBinding get() = binding

    /** The row's send icon: the professional is chosen (SecondaryActionClickListener 0). */
    fun secondaryAction(item: ProfessionalForNewChat) = SecondaryActionClickListener(this, item, 0).onClick(itemView)
}
