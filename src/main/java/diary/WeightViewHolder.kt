/*
 * Holds the last-weight binding and, on bind, passes it to the component's onDataChanged, then
 * calls onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.ComponentLastWeightBinding

class WeightViewHolder(private val binding: ComponentLastWeightBinding) :
    DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
