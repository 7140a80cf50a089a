package com.zalnerix.common.entities.api.booking

import bookingerrors.BookingException

/** The answer to a booking: result false carries the refusal. */
data class BookingResult(
    val result: Boolean,
    val bookingException: BookingException?
)
