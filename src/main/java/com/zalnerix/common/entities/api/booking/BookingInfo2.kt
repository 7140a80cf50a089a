package com.zalnerix.common.entities.api.booking

/** One info row of a timetable class: its text and what it tells. */
data class BookingInfo2(
    val info: String,
    val type: BookingInfoType
)
