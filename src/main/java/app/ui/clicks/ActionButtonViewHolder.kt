/*
 * Holds one list row's binding together with the listener its add button reports to.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemAddNewConversationBinding
import com.zalnerix.common.component.AddElementButton

class ActionButtonViewHolder(
    val binding: ItemAddNewConversationBinding,
    val delegate: AddElementButton.Listener
) : RecyclerView.ViewHolder(binding.root)
