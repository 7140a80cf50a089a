package com.zalnerix.common.entities.uimodel.chat

/** A video room a professional opened for the member, with the member's access to it. */
data class RoomActive(
    val idRoom: String,
    val completeName: String?,
    val urlPhoto: String?,
    val accessToken: String?,
)
