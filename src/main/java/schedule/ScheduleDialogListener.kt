/*
 * A single callback through which a list of classes hands back the chosen Schedule.
 */
package schedule

import com.zalnerix.common.entities.api.booking.Schedule

/** Told which class was chosen in a list of classes. */
interface ScheduleDialogListener {
    fun onScheduleSelected(schedule: Schedule)
}
