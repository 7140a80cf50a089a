/*
 * Binds a chat layout by handing it to a diary component, then confirming.
 */
package diary

import chat.ChatBinding
import diary2.DiaryComponent

class PollSeparatorViewHolder(val binding: ChatBinding) : DiaryViewHolder(binding.root)  {


    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }

}
