package bookingerrors

/** Why the booking server refused a booking: a code and the message to show. */
class BookingException(
    @JvmField val code: String?,
    @JvmField val message: String?
)
