/*
 * Retrofit calls for the class timetable, a class's places, booking and favourites. The caller
 * passes each endpoint as @Url, which is resolved against the Retrofit base URL. Each method
 * starts its request when called and returns a Deferred whose await() yields the parsed body, or
 * throws on a network failure or a non-2xx answer.
 */
package app.di.network

import com.zalnerix.common.entities.api.booking.BookingRequest
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.FavoriteRequest
import com.zalnerix.common.entities.api.booking.Place
import com.zalnerix.common.entities.api.booking.ScheduleDay
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The timetable of the selected center and the member's bookings, seats and favourites in it. */
interface BookActivityApi {
    @GET
    fun getSchedulesAsync(@Url url: String, @Query("dateFrom") dateFrom: String, @Query("days") days: Int): Deferred<List<ScheduleDay>>

    @GET
    fun getPlacesAsync(@Url url: String, @Query("idSchedule") idSchedule: Int): Deferred<ArrayList<Place>>

    @POST
    fun bookAsync(@Url url: String, @Body body: BookingRequest): Deferred<BookingResult>

    @POST
    fun updateFavoriteAsync(@Url url: String, @Body body: FavoriteRequest): Deferred<UpdateFavoriteActivity>
}
