/*
 * Retrofit calls for external activities: fetch one service by its staff task id, cancel an
 * activity with a JSON body, and read the center's display configuration.
 */
package app.di.network

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.externalactivities.data.CancelActivityRequest
import com.zalnerix.externalactivities.data.MDActivity
import com.zalnerix.externalactivities.data.Service
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The member's external activities: a booked service (staff task), its cancel, and how the center shows them. */
interface GetSheduleTaskApi {
    @GET
    fun getStaffTaskAsync(@Url url: String, @Query("idStaffAssignTask") idStaffAssignTask: Int): Deferred<Service>

    @POST
    fun cancelActivityAsync(@Url url: String, @Body body: CancelActivityRequest): Deferred<BookingResult>

    @GET
    fun getConfigAsync(@Url url: String): Deferred<MDActivity>
}
