package com.zalnerix.common.entities.api.chat.bookingvideocall

/** The member's access to a scheduled video call's room: its token and the room. */
data class ScheduledVideoCallDataAccessDto(
    val accessToken: String?,
    val identity: String?,
)
