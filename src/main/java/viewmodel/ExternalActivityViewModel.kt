/*
 * Backs an external activity screen with three calls to the center server, each url built from the
 * base url plus an endpoint string. The config is fetched as soon as the view model is made, and
 * config() stands in until it arrives. staffTask loads the service behind a task into service as a
 * Resource and keeps its transaction for one later read. cancelActivity posts a cancel request and
 * publishes the server's BookingResult.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.network.GetSheduleTaskApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.externalactivities.data.CancelActivityRequest
import com.zalnerix.externalactivities.data.MDActivity
import com.zalnerix.externalactivities.data.Resource
import com.zalnerix.externalactivities.data.Service
import com.zalnerix.externalactivities.data.Transaction
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * An external activity of the diary: the center's settings for it (currentActivity), the booked
 * service it stands for, and its cancel.
 */
class ExternalActivityViewModel(
    private val context: Context,
    private val api: GetSheduleTaskApi
) : ViewModel() {
    val service = MutableLiveData<Resource<Service>>()
    val currentActivity = MutableLiveData<MDActivity>()
    val cancelResult = MutableLiveData<BookingResult>()
    /**
     * Set by each successful staffTask and cleared by consumeOptionalTransaction; a failed load
     * leaves any unread one in place.
     */
    private var transaction: Transaction? = null

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    init {
        reloadActivity()
    }

    /** The center's settings, or none shown and the device's zone until they arrive. */
    fun config(): MDActivity = currentActivity.value ?: MDActivity(false, TimeZone.getDefault().id)

    /** The credit movement of the service last loaded, once. */
    fun consumeOptionalTransaction(): Transaction? = transaction.also { transaction = null }

    fun reloadActivity() {
        viewModelScope.launch {
            try {
                currentActivity.value = api.getConfigAsync(url(R.string.endpoint_external_activities_config)).await()
            } catch (e: Exception) {
                // On failure the last loaded config stays, or, when none was loaded, the default
                // from config() takes its place.
                currentActivity.value = config()
            }
        }
    }

    fun staffTask(idStaffAssignTask: Int) {
        // Observers see loading at once, before the request starts.
        service.value = Resource.loading()
        viewModelScope.launch {
            service.value = try {
                api.getStaffTaskAsync(url(R.string.endpoint_staff_tasks), idStaffAssignTask).await().let {
                    transaction = it.transaction
                    Resource.success(it)
                }
            } catch (e: Exception) {
                Resource.error(context.getString(R.string.txt_generic_error_message))
            }
        }
    }

    fun cancelActivity(idTask: Int, activityType: Int, classReservation: Int) {
        viewModelScope.launch {
            cancelResult.value = try {
                api.cancelActivityAsync(
                    url(R.string.endpoint_staff_tasks_cancel),
                    CancelActivityRequest(idTask, activityType, classReservation)
                ).await()
            } catch (e: Exception) {
                // A failed call still answers, as an unsuccessful result with no detail.
                BookingResult(false, null)
            }
        }
    }
}
