/*
 * Callbacks from the timetable's class rows to the screen that acts on them; ScheduleFragment
 * implements all three.
 */
package schedule

import com.zalnerix.common.entities.api.booking.Schedule

/** What the member does on a class of the timetable. */
interface ScheduleActionListener {
    fun onScheduleAction(schedule: Schedule, type: ScheduleActionType)

    fun onFavoriteToggled(idActivity: Int, isFavorite: Boolean, position: Int)

    /** Books [schedule], on seat [place] when it has numbered seats. */
    fun onBook(schedule: Schedule, position: Int, place: Int?)
}
