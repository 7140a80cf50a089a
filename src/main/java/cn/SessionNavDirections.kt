/*
 * Carries one session's display texts, together with its week and day numbers, to the workout
 * screen through action_sessions_to_workout.
 */
package cn

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

/**
 * From the routine's sessions to the workout of one session, placed by week and day.
 */
data class SessionNavDirections(
    val title: String,
    val subtitle: String,
    val goal: String,
    val urlImageGoal: String?,
    val numberSessionWeek: Int,
    val numberSessionDay: Int
) : NavDirections {

    override val actionId: Int = R.id.action_sessions_to_workout
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subtitle", subtitle)
            putString("goal", goal)
            putString("urlImageGoal", urlImageGoal)
            putInt("numberSessionWeek", numberSessionWeek)
            putInt("numberSessionDay", numberSessionDay)
        }
}
