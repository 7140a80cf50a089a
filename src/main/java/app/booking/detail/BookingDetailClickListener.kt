/*
 * Turns a click on a booked class into a schedule action for the class it was built with.
 */
package app.booking.detail

import android.view.View
import com.zalnerix.common.entities.api.booking.Schedule
import schedule.ScheduleActionListener
import schedule.ScheduleActionType

/** The button of a booked class: [code] 2 cancels the booking, any other shows the class. */
class BookingDetailClickListener(
    private val listener: ScheduleActionListener,
    private val schedule: Schedule,
    private val position: Int,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any code other than 2, unknown ones included, shows the description; the clicked view
        // itself is not read.
        listener.onScheduleAction(schedule, if (code == 2) ScheduleActionType.CANCEL_BOOKING else ScheduleActionType.SHOW_DESCRIPTION)
    }
}
