/*
 * Holds the training-plan binding and, on bind, passes it to the component's onDataChanged, then
 * calls onConfirm.
 */
package diary

import diary2.DiaryComponent
import diarybinding.ComponentTrainingPlanBinding

class TrainingViewHolder(private val binding: ComponentTrainingPlanBinding) :
    DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent) {
        component.onDataChanged(binding)
        component.onConfirm()
    }
}
