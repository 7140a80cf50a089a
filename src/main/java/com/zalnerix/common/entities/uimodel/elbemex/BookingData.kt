package com.zalnerix.common.entities.uimodel.elbemex

/** One appointment slot of the booking detail: its start (server date), staff and room. */
data class BookingData(
    val date: String,
    val duration: Int,
    val idStaff: Int,
    val staff: String,
    val idRoom: Int,
    val room: String
)
