package com.zalnerix.common.entities.api.training.workout

import com.zalnerix.common.entities.api.training.Session

/**
 * The workout of the routine: its goal images, the executions its exercises use and the requested
 * sessions; a self-training template's also carries its objective's picture and description.
 */
data class WorkoutSession(
    val idWorkoutHeader: Int,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?,
    val executions: List<Execution>,
    val sessions: List<Session>,
    val imageGoalBackground: String? = null,
    val objetiveDescription: String? = null
)
