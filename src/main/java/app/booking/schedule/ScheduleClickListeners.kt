/*
 * Provides small click handlers for the class detail panel; each holds the class and turns a click
 * into a call on the shared ScheduleActionListener. A class without seats books at once, while a
 * class with seats leaves the button waiting for a pick from the grid.
 */
package app.booking.schedule

import android.view.View
import android.widget.Button
import app.databinding.BookingDetailBinding
import app.listeners.ActionClickListener
import com.zalnerix.common.entities.api.booking.Place
import com.zalnerix.common.entities.api.booking.Schedule
import schedule.ScheduleActionListener
import schedule.ScheduleActionType

/** The class's description link (code 0) and the button of a class to open (code 1). */
class DetailClickListener(
    private val listener: ScheduleActionListener,
    private val schedule: Schedule,
    private val code: Int
) : View.OnClickListener {
    /**
     * Every code leads to the same action: the class's description.
     */
    override fun onClick(v: View) = listener.onScheduleAction(schedule, ScheduleActionType.SHOW_DESCRIPTION)
}

/** Books a class without numbered seats. */
class BookClickListener(
    private val listener: ScheduleActionListener,
    private val schedule: Schedule,
    private val position: Int
) : View.OnClickListener {
    /**
     * The seat argument is null because this kind of class has no seat to send.
     */
    override fun onClick(v: View) = listener.onBook(schedule, position, null)
}

/** The favourite switch of a class not yet a favourite: the same toggle as ActionClickListener's. */
@Suppress("FunctionName")
fun FavoriteClickListener(
    listener: ScheduleActionListener,
    schedule: Schedule,
    binding: BookingDetailBinding,
    holder: ScheduleViewHolder
) = ActionClickListener(listener, schedule, binding, holder, 2)

/** A seat chosen in the grid: the button, disabled until then, books that seat. */
class PlaceSelectCallback(
    private val button: Button,
    private val schedule: Schedule,
    private val listener: ScheduleActionListener,
    private val position: Int
) {
    // Each pick replaces the button's listener, so the booking always uses the seat picked last.
    fun onPlaceSelected(place: Place) {
        button.isEnabled = true
        button.setOnClickListener { listener.onBook(schedule, position, place.position) }
    }
}
