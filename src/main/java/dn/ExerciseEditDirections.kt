/*
 * Navigation step from the series editor to the history, packing the exercise, its executions and
 * both flags into a Bundle.
 */
package dn

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * From the series editor to the exercise's history, which opens a past day in the series editor
 * again with the exercise's executions and the editor's flags.
 */
data class ExerciseEditDirections(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val firstEditFlag: Boolean,
    val secondEditFlag: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_workout_details_to_history
    /**
     * Rebuilt on each read. The exercise and each execution go in as Parcelables under
     * exerciseData and executions, and the flags go in under their own names.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("exerciseData", exercise)
            putParcelableArray("executions", executions)
            putBoolean("firstEditFlag", firstEditFlag)
            putBoolean("secondEditFlag", secondEditFlag)
        }
}
