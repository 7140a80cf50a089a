package com.zalnerix.common.entities.api.training.sessions

/**
 * Summary of the member's routine: its name, goal and how many sessions are validated.
 */
data class MemberWorkoutResume(
    val idWorkoutHeader: Int,
    val nameWorkout: String,
    val goal: String,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?,
    val countValidatedSessions: Int,
    val countTotalSessions: Int
)
