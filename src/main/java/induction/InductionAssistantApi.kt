/*
 * Retrofit interface for the induction assistant's endpoints. Each method takes the full URL
 * through @Url, which replaces the base URL, and returns a Deferred that the caller must await.
 * Retrofit leaves out a null @Query value, so getAvailabilityAsync sends only the id it is given.
 */
package induction

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The induction assistant: the tasks to book, their free times, the appointments and the assistant's end. */
interface InductionAssistantApi {
    @GET
    fun getTasksAsync(@Url url: String): Deferred<OnBoardingTaskList>

    @GET
    fun getProgressAsync(@Url url: String): Deferred<Int>

    /** The free times of the task [idTask], or, with [idStaffAssignTask], the appointment booked. */
    @GET
    fun getAvailabilityAsync(
        @Url url: String,
        @Query("idTask") idTask: Int?,
        @Query("idStaffAssignTask") idStaffAssignTask: Int?
    ): Deferred<List<TaskAvailability>>

    /**
     * Booking and cancelling share AppointmentRequest. A booking fills task, date, staff and room;
     * a cancellation fills idStaffAssignTask. Fields left unset default to null.
     */
    @POST
    fun bookAppointmentAsync(@Url url: String, @Body body: AppointmentRequest): Deferred<BookingResult>

    @POST
    fun cancelAppointmentAsync(@Url url: String, @Body body: AppointmentRequest): Deferred<BookingResult>

    /**
     * Ends the whole assistant with only the URL and no body.
     */
    @POST
    fun cancelAssistantAsync(@Url url: String): Deferred<BookingResult>
}

/** An appointment of a task at a server date with a staff member in a room, or the staff assignment to cancel. */
data class AppointmentRequest(
    val idTask: Int? = null,
    val date: String? = null,
    val idStaff: Int? = null,
    val idRoom: Int? = null,
    val idStaffAssignTask: Int? = null
)
