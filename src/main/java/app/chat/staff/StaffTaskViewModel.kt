/*
 * Holds two LiveData that the screen observes: the call's access data and whether the member must
 * wait. syncStaffTask builds the URL from two string resources, posts the task id and sets one
 * value or the other.
 */
package app.chat.staff

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.network.ScheduledVideoCallApi
import app.di.network.StaffAssignTaskRequest
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto

/**
 * The staff task behind a scheduled video call: asked again, it gives the member's access to the
 * call's room once the professional opened it, or tells that the member still has to wait.
 */
class StaffTaskViewModel(private val context: Context, private val api: ScheduledVideoCallApi) : ViewModel() {
    val dataAccess = MutableLiveData<ScheduledVideoCallDataAccessDto?>()
    val waiting = MutableLiveData<Boolean>()

    suspend fun syncStaffTask(idStaffAssignTask: Int) {
        try {
            // The value is set directly, which LiveData allows only on the main thread, so the
            // coroutine must resume there.
            dataAccess.value = api.getDataAccessAsync(
                context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_scheduled_call_access),
                StaffAssignTaskRequest(idStaffAssignTask)
            ).await()
            waiting.value = false
        } catch (e: Exception) {
            waiting.value = true
        }
    }
}
