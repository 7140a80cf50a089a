/*
 * Option's three fields go unchanged into WaitingListRequest when ScheduleRepository joins a
 * waiting list.
 */
package reminders

/** How a member on a waiting list hears of a free place. */
object ReminderMode {
    /** The reminder chosen: a notification, or a booking made for the member minutesSchedule before the class. */
    data class Option(
        val notification: Boolean,
        val automaticBooking: Boolean?,
        val minutesSchedule: Int
    )

    enum class Channel {
        NOTIFICATION,
        AUTOMATIC
    }
}
