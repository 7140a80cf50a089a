/*
 * Holds the shop binding and, on bind, passes it to onDataChanged before calling onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.ComponentShopBinding

class ShopViewHolder(private val binding: ComponentShopBinding) :
    DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
