/*
 * Handles a pick from the objective sheet. Position 0 clears the objective filter, and any other
 * position selects an objective. Both paths report the objective id and the current search text,
 * then close the sheet.
 */
package app.obsalin.ui

import com.proyecto.sportcentinela.R
import dialogs.DialogFragmentBase

class RoutinePickerListener(
    private val holder: FilterHeaderViewHolder,
    private val sheet: DialogFragmentBase
) : DialogFragmentBase.OnItemSelectedListener {
    override fun onItemSelected(item: Int) {
        val textView = holder.binding.tvShowingRoutines
        if (item == 0) {
            textView.text = holder.itemView.context.getString(R.string.txt_all_routine)
            holder.selectedObjectiveId = -1
            // Unlike the search watcher, this sends the raw search text without normalizing it.
            holder.delegate.onFilterChanged(holder.selectedObjectiveId, holder.etSearch.text.toString())
        } else {
            // Position 0 is "all routines", so objectives start at index 1
            holder.selectedObjectiveId =
                holder.objectiveNames.keys.toList()[item - 1]
            // The label comes from the same map, so with keys 7 and 9 in that order, item 2
            // selects id 9 and shows its name.
            textView.text = holder.objectiveNames[holder.selectedObjectiveId]
            holder.delegate.onFilterChanged(holder.selectedObjectiveId, holder.etSearch.text.toString())
        }
        sheet.dismiss()
    }
}
