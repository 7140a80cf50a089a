/*
 * Holds the assistant card's binding and, on bind, hands it to the component's onDataChanged
 * before onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.ComponentYourAssistantBinding

class AssistantViewHolder(private val binding: ComponentYourAssistantBinding) :
    DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
