/*
 * Callbacks from the add-or-replace screen for exercises, sports and activities: each kind can be
 * selected, unselected or opened. Changes to the filter and the search are reported upward through
 * onFilterChanged and updateExercises.
 */
package delegates

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/**
 * What the add-or-replace list reports: the filter or search changed, an element picked or
 * dropped, one opened, or the list closed.
 */
interface AddOrReplaceDelegate {
    fun onFilterChanged(filterType: Int, id: Int, query: String?)
    fun updateExercises(query: String?)
    fun dismiss()
    fun onSelectExercise(exercise: ExercisesObjectiveFilterItem)
    fun onRemoveSelectedExercise(exercise: ExercisesObjectiveFilterItem)
    fun onAddOrReplaceExercise(exercise: ExercisesObjectiveFilterItem)
    fun onSelectSport(sport: Sport)
    fun onRemoveSelectedSport(sport: Sport)
    fun onOpenSport(sport: Sport)
    /** The same, under the name the merged click branch calls (SecondaryActionClickListener default). */
    fun onSportSelected(sport: Sport) = onOpenSport(sport)
    fun onSelectActivity(activity: Activity)
    fun onRemoveSelectedActivity(activity: Activity)
    fun onOpenActivity(activityId: Int)
    /**
     * Takes no argument, so implementers must read the current selection themselves.
     */
    fun onSelectionChanged()
    /** The activity log's list: the row at position of the section picked. */
    fun onItemSelected(position: Int, sectionType: Int)
}
