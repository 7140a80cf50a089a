package com.zalnerix.common.entities.api.home

/** The member's current routine, shown on the diary's training card. */
data class WorkoutResumeData(
    val nameWorkout: String,
    val goal: String,
    val countValidatedSessions: Int,
    val countTotalSessions: Int,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?
)
