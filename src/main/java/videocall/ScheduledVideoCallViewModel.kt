/*
 * Holds a booked video call and asks the chat server to cancel it. The server's yes or no, or
 * false on any error, is posted to cancelled.
 */
package videocall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.network.ScheduledVideoCallApi
import app.di.network.StaffAssignTaskRequest
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import kotlinx.coroutines.launch

/** A scheduled video call with a professional ([data]), and its cancel. */
class ScheduledVideoCallViewModel(private val context: Context, private val api: ScheduledVideoCallApi) : ViewModel() {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var data: BookingAction
    /** True once cancelled, false when the cancel was refused. */
    val cancelled = MutableLiveData<Boolean>()

    fun updateStaffAssignTask(idTask: Int, idStaffAssignTask: Int) {
        viewModelScope.launch {
            // Any exception, from the network or from parsing, gives false, so to observers a
            // failed call looks the same as a refused cancel.
            cancelled.value = try {
                api.updateStaffAssignTaskAsync(
                    context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_scheduled_call_cancel),
                    StaffAssignTaskRequest(idStaffAssignTask, idTask)
                ).await().result
            } catch (e: Exception) {
                false
            }
        }
    }
}
