/*
 * Both calls post the same StaffAssignTaskRequest body to the caller's URL; only the type they
 * parse the answer into differs.
 */
package app.di.network

import chat.data.ChatResult
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** A scheduled video call: the member's access to its room, and its cancel (the staff task's update). */
interface ScheduledVideoCallApi {
    @POST
    fun getDataAccessAsync(@Url url: String, @Body body: StaffAssignTaskRequest): Deferred<ScheduledVideoCallDataAccessDto>

    @POST
    fun updateStaffAssignTaskAsync(@Url url: String, @Body body: StaffAssignTaskRequest): Deferred<ChatResult>
}

/**
 * idTask defaults to null, and Gson leaves out null fields by default, so the body can be just
 * {"idStaffAssignTask": 5}.
 */
data class StaffAssignTaskRequest(val idStaffAssignTask: Int, val idTask: Int? = null)
