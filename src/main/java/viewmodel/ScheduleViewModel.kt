/*
 * Loads the timetable and a class's seats from ScheduleRepository, and sends bookings, cancels,
 * waiting list changes and favourites. The four booking calls go through answer, so one
 * bookingResult observer serves them all and sees whichever finished last. Every call runs in
 * viewModelScope and maps an exception to a fallback value.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Place
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.launch
import reminders.ReminderMode
import repository.ScheduleRepository

/**
 * The timetable screen's state: the days with their classes (null when they could not be
 * loaded), the seats of the class last asked for, and the answers to bookings and favourites.
 * A request that fails answers result false with no refusal.
 */
class ScheduleViewModel(val repository: ScheduleRepository) : ViewModel() {
    val reservations = MutableLiveData<ArrayList<Pair<String, ArrayList<Schedule>>>?>()
    val places = MutableLiveData<ArrayList<Place>>()
    val bookingResult = MutableLiveData<BookingResult>()
    val favorite = MutableLiveData<UpdateFavoriteActivity>()

    fun loadSchedules(dateFrom: String, days: Int) {
        viewModelScope.launch {
            reservations.value = try {
                repository.getSchedules(dateFrom, days)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun loadPlaces(schedule: Schedule) {
        viewModelScope.launch {
            try {
                places.value = repository.getPlaces(schedule.id)
            } catch (e: Exception) {
                // A failure gives an empty list, unlike reservations, which gets null.
                places.value = ArrayList()
            }
        }
    }

    /**
     * Takes the call as a suspend lambda, so each public method only names its repository call and
     * shares the error mapping.
     */
    private fun answer(request: suspend () -> BookingResult) {
        viewModelScope.launch {
            bookingResult.value = try {
                request()
            } catch (e: Exception) {
                BookingResult(false, null)
            }
        }
    }

    fun book(schedule: Schedule, place: Int?) = answer { repository.book(schedule.id, place) }

    fun cancelBooking(schedule: Schedule) = answer { repository.deleteBooking(schedule.id) }

    fun joinWaitingList(schedule: Schedule, option: ReminderMode.Option) =
        answer { repository.joinWaitingList(schedule.id, option) }

    fun leaveWaitingList(schedule: Schedule) = answer { repository.leaveWaitingList(schedule.id) }

    fun updateFavorite(idActivity: Int, add: Boolean) {
        viewModelScope.launch {
            favorite.value = try {
                repository.updateFavorite(idActivity, add)
            } catch (e: Exception) {
                // On failure the id and the requested state are echoed back, with false as the
                // third value.
                UpdateFavoriteActivity(idActivity, add, false)
            }
        }
    }
}
