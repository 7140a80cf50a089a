/*
 * Holds the titles, goal and image URLs that ExerciseViewHolder2 shows.
 */
package training.holders

data class HeaderWorkout(
    val title: String,
    val subtitle: String,
    val goal: String?,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?
)
