/*
 * Uses three APIs against the center server. BookActivityApi handles schedules, places, bookings
 * and favourites; DeleteBookingApi handles cancellation; WaitingListApi handles waiting lists.
 * Each address is a base resource plus an endpoint resource, and every call awaits its Deferred
 * and lets failures reach the caller.
 */
package repository

import android.content.Context
import app.di.network.BookActivityApi
import app.di.network.DeleteBookingApi
import app.di.network.WaitingListApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.BookingRequest
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.FavoriteRequest
import com.zalnerix.common.entities.api.booking.Place
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.WaitingListRequest
import preferences.SelectedCenterPreferences
import reminders.ReminderMode

/** The timetable of the selected center and the member's bookings, waiting lists and favourites. */
class ScheduleRepository(
    private val context: Context,
    private val bookActivityApi: BookActivityApi,
    private val deleteBookingApi: DeleteBookingApi,
    private val waitingListApi: WaitingListApi,
    private val selectedCenterPreferences: SelectedCenterPreferences
) {
    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    /**
     * Read from the stored selected center, not from the server.
     */
    fun centerName(): String = selectedCenterPreferences.getCenterName()

    /** The classes of [days] days from [dateFrom] ("yyyy-MM-dd"), day by day. */
    suspend fun getSchedules(dateFrom: String, days: Int): ArrayList<Pair<String, ArrayList<Schedule>>> =
        bookActivityApi.getSchedulesAsync(url(R.string.endpoint_schedules), dateFrom, days).await()
            .mapTo(ArrayList()) { it.date to it.schedules }

    /**
     * Lists the places of one class, so one can be chosen and passed to book.
     */
    suspend fun getPlaces(idSchedule: Int): ArrayList<Place> =
        bookActivityApi.getPlacesAsync(url(R.string.endpoint_schedule_places), idSchedule).await()

    /**
     * A null place books without choosing a place.
     */
    suspend fun book(idSchedule: Int, place: Int?): BookingResult =
        bookActivityApi.bookAsync(url(R.string.endpoint_bookings), BookingRequest(idSchedule, place)).await()

    /**
     * Uses the same bookings endpoint as book; the API interface sets the HTTP method.
     */
    suspend fun deleteBooking(idSchedule: Int): BookingResult =
        deleteBookingApi.deleteBookingAsync(url(R.string.endpoint_bookings), idSchedule).await()

    /**
     * Both the id and the add flag go unchanged into FavoriteRequest; the answer reports the
     * update.
     */
    suspend fun updateFavorite(idActivity: Int, add: Boolean): UpdateFavoriteActivity =
        bookActivityApi.updateFavoriteAsync(url(R.string.endpoint_favorites), FavoriteRequest(idActivity, add)).await()

    /**
     * The Option fields are copied in order. A notification-only reminder with automaticBooking
     * null is sent with that null.
     */
    suspend fun joinWaitingList(idSchedule: Int, option: ReminderMode.Option): BookingResult =
        waitingListApi.joinAsync(
            url(R.string.endpoint_waiting_list),
            WaitingListRequest(idSchedule, option.notification, option.automaticBooking, option.minutesSchedule)
        ).await()

    /**
     * Uses the same waiting-list endpoint as joining, with only the schedule id.
     */
    suspend fun leaveWaitingList(idSchedule: Int): BookingResult =
        waitingListApi.leaveAsync(url(R.string.endpoint_waiting_list), idSchedule).await()
}
