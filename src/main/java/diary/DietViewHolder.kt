/*
 * Holds the calendar binding for diet rows and, on bind, calls onDataChanged with it, then
 * onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.CalendarBinding

class DietViewHolder(private val binding: CalendarBinding) : DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
