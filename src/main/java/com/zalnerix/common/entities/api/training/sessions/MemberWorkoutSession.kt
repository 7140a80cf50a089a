package com.zalnerix.common.entities.api.training.sessions

/**
 * One session of the routine. sessionState 0 is finished; the times are "HH:mm:ss".
 */
data class MemberWorkoutSession(
    val numberSession: Int,
    val numberSessionWeek: Int,
    val numberSessionDay: Int,
    val sessionState: Int,
    val totalTimeSession: String,
    val totalTimeSessionMade: String,
    val dateCompleted: String?
)
