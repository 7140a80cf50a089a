/*
 * Handles a pick in the muscle-group bottom sheet. It stores the chosen group's value and
 * localized name in the holder's shared control and shows the name. It then reports the change
 * with the unchanged filter type and the current search text, and closes the sheet.
 */
package training.holders

import android.widget.TextView
import dialogs.DialogFragmentBase
import delegates.AddOrReplaceDelegate

class MuscleGroupListener(
    private val holder: FilterHeaderHolder,
    private val label: TextView,
    private val actions: AddOrReplaceDelegate,
    private val bottomSheet: DialogFragmentBase
) : DialogFragmentBase.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        // The position indexes the same cached, sorted list the sheet's items were built from, so
        // the order matches.
        val filter = holder.getMuscleGroups()[position]
        holder.filterControl.apply {
            subFilterId = filter.value
            txtSubFilter = holder.itemView.context.getString(filter.nameGroup)
        }
        label.text = holder.filterControl.txtSubFilter
        actions.onFilterChanged(
            filterType = holder.filterControl.filterType,
            id = filter.value,
            query = holder.binding.etSearch.text.toString()
        )
        bottomSheet.dismiss()
    }
}
