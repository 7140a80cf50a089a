/*
 * A Retrofit GET that parses the booked classes as a list of Schedule.
 */
package app.di.network

import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/** The classes the member has booked. */
interface ReservationHistoryApi {
    @GET
    fun getReservationHistoryAsync(@Url url: String): Deferred<List<Schedule>>
}
