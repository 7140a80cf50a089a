/*
 * Routes a click by kind: kind 1 opens a bottom sheet for picking a routine filter, kind 6 asks an
 * ExerciseActions to add an exercise, and any other kind does nothing. The target is cast at click
 * time, so it must match the kind given at construction.
 */
package booking.dialogs

import android.view.View
import app.obsalin.ui.FilterHeaderViewHolder
import app.obsalin.ui.RoutinePickerListener
import com.proyecto.sportcentinela.R
import dialogs.BottomSheetItem
import dialogs.DialogFragmentBase
import training.actions.ExerciseActions

/**
 * Click that asks its target to add an exercise. Kind 6: the workout's add row. Kind 1: the
 * self-training header's "Filter by", which offers all routines and each objective.
 */
class AddExerciseClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // For kind 1 the target must be a FilterHeaderViewHolder, or the cast throws.
            1 -> with(target as FilterHeaderViewHolder) {
                // The all-routines label always comes first, ahead of the objective names in the
                // map's order.
                val names = listOf(v.context.getString(R.string.txt_all_routine)) + objectiveNames.values
                val sheet = DialogFragmentBase.newInstance(names.map { BottomSheetItem(it, null, 0, false) }, false, false, false)
                sheet.listener = RoutinePickerListener(this, sheet)
                sheet.show(childFragmentManager, "BottomSheetFragmentTag")
            }
            6 -> (target as ExerciseActions).onAddExercise()
        }
    }
}
