/*
 * Adds the exercise options action to the workout's exercise callbacks.
 */
package trainingactions

import training.actions.ExerciseActions

/** A self-training exercise list: the workout's exercise actions, with the add row and an exercise's menu. */
interface ExerciseClickListener : ExerciseActions {
    fun onExerciseOptions()
}
