/*
 * Extends ExerciseClickListener with the workout's exercise operations. The training menu and
 * click listeners call these with the exercise they were built for.
 */
package training.actions

import com.zalnerix.common.entities.api.training.Exercise
import delegates.ExerciseClickListener

/**
 * The workout's actions on its exercises: add one, and the exercise menu's complete, cancel,
 * replace and delete. A member who may not edit the workout is told so instead.
 */
interface ExerciseActions : ExerciseClickListener {
    fun onAddExercise()
    fun onCompleteExercise(exercise: Exercise)
    fun onCancelExercise(exercise: Exercise)
    fun onReplaceExercise(exercise: Exercise)
    fun onDeleteExercise(exercise: Exercise)
    fun showNotEditablePermissionDialog()
}
