/*
 * Maps the generic add-or-replace callbacks onto the calendar list's own actions through default
 * methods, so an implementer writes only the six abstract ones. Selecting or removing a sport or
 * an activity refreshes the submit button.
 */
package callbacks

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import delegates.AddOrReplaceDelegate

/**
 * The calendar's list of activities and sports to log: its rows and filter header report through
 * the add-or-replace callbacks; those the log list has no use for do nothing.
 */
interface SelectActivityManagerCallBack : AddOrReplaceDelegate {
    fun updateSubmitButton()
    fun navigateToActivityDetails(activity: Activity)
    fun navigateToSportDetails(sport: Sport)
    fun onFilterSelected(lastPosition: Int, position: Int, txt: String?)
    fun close()
    fun onExerciseFilterItemSelected(filterItem: ExercisesObjectiveFilterItem)

    override fun onSelectionChanged() = updateSubmitButton()
    override fun dismiss() = close()
    /**
     * filterType is dropped and lastPosition is always -1. The id goes through as the position and
     * the query as the text.
     */
    override fun onFilterChanged(filterType: Int, id: Int, query: String?) = onFilterSelected(-1, id, query)
    override fun onSelectExercise(exercise: ExercisesObjectiveFilterItem) = onExerciseFilterItemSelected(exercise)
    /**
     * Exercise removal, add-or-replace and opening an activity by id do nothing. Opening a sport
     * navigates, but opening an activity here does not.
     */
    override fun onRemoveSelectedExercise(exercise: ExercisesObjectiveFilterItem) {}
    override fun onAddOrReplaceExercise(exercise: ExercisesObjectiveFilterItem) {}
    override fun onSelectSport(sport: Sport) = updateSubmitButton()
    override fun onRemoveSelectedSport(sport: Sport) = updateSubmitButton()
    override fun onOpenSport(sport: Sport) = navigateToSportDetails(sport)
    override fun onSelectActivity(activity: Activity) = updateSubmitButton()
    override fun onRemoveSelectedActivity(activity: Activity) = updateSubmitButton()
    override fun onOpenActivity(activityId: Int) {}
}
