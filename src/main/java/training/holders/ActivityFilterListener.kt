/*
 * Handles a pick in the activity-type bottom sheet. It stores the chosen type's value and label in
 * the holder's shared FilterExerciseControl and shows the label. It then reports the change to the
 * delegate with the current search text and closes the sheet.
 */
package training.holders

import android.widget.TextView
import dialogs.DialogFragmentBase
import delegates.AddOrReplaceDelegate
import enums.SportActivitiesTypeEnum

class ActivityFilterListener(
    private val holder: FilterHeaderHolder,
    private val bottomSheet: DialogFragmentBase,
    private val label: TextView,
    private val actions: AddOrReplaceDelegate
) : DialogFragmentBase.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        // The position indexes SportActivitiesTypeEnum.values() directly, because
        // FilterHeaderHolder builds the sheet's items from values() in the same order; for
        // example, position 2 is the third constant.
        val filter = SportActivitiesTypeEnum.values()[position]
        holder.filterControl.apply {
            subFilterId = filter.value
            txtSubFilter = bottomSheet.getString(filter.nameEnum)
        }
        label.text = holder.filterControl.txtSubFilter
        // The filter type is read back from the control and is not changed here. Only the
        // sub-filter id changes.
        actions.onFilterChanged(
            filterType = holder.filterControl.filterType,
            id = filter.value,
            query = holder.binding.etSearch.text.toString()
        )
        bottomSheet.dismiss()
    }
}
