/*
 * Two clicks from the exercise list reported to its owner: close or open.
 */
package delegates

import com.zalnerix.common.entities.api.training.Exercise

/**
 * What the exercise rows and the list header report: an exercise opened, or the list closed.
 */
interface ExerciseClickListener {
    fun onClosedIconClick()
    fun onExerciseClick(exercise: Exercise)
}
