/*
 * Holds the diary-activity binding and, on bind, passes it to the component's onDataChanged and
 * then calls onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.DiaryActivityBinding

class DiaryItemsViewHolder(private val binding: DiaryActivityBinding) :
    DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
