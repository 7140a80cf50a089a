/*
 * A Retrofit DELETE that sends the class as a query, such as ?idSchedule=42, and parses a
 * BookingResult.
 */
package app.di.network

import com.zalnerix.common.entities.api.booking.BookingResult
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Query
import retrofit2.http.Url

/** Cancels the member's booking of a class. */
interface DeleteBookingApi {
    @DELETE
    fun deleteBookingAsync(@Url url: String, @Query("idSchedule") idSchedule: Int): Deferred<BookingResult>
}
