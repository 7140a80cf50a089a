/*
 * Retrofit calls for a class's waiting list: a POST that joins with a WaitingListRequest body, and
 * a DELETE that leaves. Both answer with a BookingResult.
 */
package app.di.network

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.WaitingListRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Joins a full class's waiting list with its reminder, or leaves it. */
interface WaitingListApi {
    @POST
    fun joinAsync(@Url url: String, @Body body: WaitingListRequest): Deferred<BookingResult>

    @DELETE
    fun leaveAsync(@Url url: String, @Query("idSchedule") idSchedule: Int): Deferred<BookingResult>
}
