/*
 * Reads induction tasks and progress, turns availability into bookable slots, and books or cancels
 * appointments on the center server. Each address is a base resource plus an endpoint resource.
 * Every call awaits its Deferred and lets exceptions reach the caller. getBookings and book work
 * as a pair: the slot that book sends is one that getBookings built.
 */
package repository

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import induction.AppointmentRequest
import induction.InductionAssistantApi

/** The induction assistant's tasks and the appointments booked for them. */
class InductionAssistantRepository(
    private val context: Context,
    private val api: InductionAssistantApi
) {
    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getTasks(): OnBoardingTaskList = api.getTasksAsync(url(R.string.endpoint_induction_tasks)).await()

    suspend fun getProgress(): Int = api.getProgressAsync(url(R.string.endpoint_induction_progress)).await()

    /**
     * The slots of [action]: to book, every free time of its task (each time a slot, in the first
     * room); to cancel, the appointment booked for its staff assignment.
     */
    suspend fun getBookings(action: BookingAction): ArrayList<BookingData> {
        val cancel = action.type == BookingActionType.CANCEL_APPOINTMENT
        // Exactly one id is sent: the task id when booking, the staff assignment id when
        // cancelling.
        val days = api.getAvailabilityAsync(
            url(R.string.endpoint_induction_availability),
            if (cancel) null else action.idTask,
            if (cancel) action.idStaffAssignTask else null
        ).await()
        val result = ArrayList<BookingData>()
        for (day in days) {
            // Only the first room is used; a day with no rooms gives room id 0 and an empty name.
            val room = day.rooms.firstOrNull()
            for (time in day.availableTimes) {
                // Each available time becomes its own slot. A day with times "09:00" and "10:00"
                // yields two slots with the same staff, duration and room.
                result.add(
                    BookingData(
                        "${day.date.take(10)}T$time:00", day.duration, day.staff.id,
                        "${day.staff.name} ${day.staff.lastName}", room?.id ?: 0, room?.name.orEmpty()
                    )
                )
            }
        }
        return result
    }

    /**
     * Sends the action's task with the slot's date, staff and room; the AppointmentRequest fields
     * not named here keep their defaults.
     */
    suspend fun book(action: BookingAction, slot: BookingData): BookingResult =
        api.bookAppointmentAsync(
            url(R.string.endpoint_induction_appointments),
            AppointmentRequest(idTask = action.idTask, date = slot.date, idStaff = slot.idStaff, idRoom = slot.idRoom)
        ).await()

    /**
     * Only idStaffAssignTask identifies the appointment to cancel.
     */
    suspend fun cancel(action: BookingAction): BookingResult =
        api.cancelAppointmentAsync(
            url(R.string.endpoint_induction_appointments_cancel),
            AppointmentRequest(idStaffAssignTask = action.idStaffAssignTask)
        ).await()

    suspend fun cancelAssistant(): BookingResult = api.cancelAssistantAsync(url(R.string.endpoint_induction_cancel)).await()
}
