package com.zalnerix.common.entities.api.training.sessions

/**
 * The routine summary with its sessions in order.
 */
data class SessionResume(
    val memberWorkoutResume: MemberWorkoutResume,
    val memberWorkoutSessions: List<MemberWorkoutSession>
)
