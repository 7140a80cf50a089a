/*
 * Drives ScheduleViewModel with a real ScheduleRepository against the fake server, signed in
 * through the stored token. It covers booking seats and being refused, the waiting list with
 * automatic booking when a place is freed, and the credit fee and favourites. Each request clears
 * its LiveData first and waits for a new value, and the schedule is loaded again to read the
 * effects.
 */
package booking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import reminders.ReminderMode
import repository.ScheduleRepository
import testing.AppTest
import viewmodel.ScheduleViewModel
import java.time.LocalDate

class ScheduleViewModelTest : AppTest() {
    private lateinit var viewModel: ScheduleViewModel

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        LoginPreferences(app).setAccessToken("token-laura")
        val koin = GlobalContext.get()
        viewModel = ScheduleViewModel(ScheduleRepository(app, koin.get(), koin.get(), koin.get(), koin.get()))
    }

    /** The classes of tomorrow, by id, after a fresh load. */
    private fun tomorrow(): Map<Int, com.zalnerix.common.entities.api.booking.Schedule> {
        // Cleared so that the wait below ends only on the answer to this load.
        viewModel.reservations.value = null
        viewModel.loadSchedules(LocalDate.now().plusDays(1).toString(), 1)
        waitUntil { viewModel.reservations.value != null }
        // Only one day was requested, so there is a single day pair; its classes are keyed by id.
        return viewModel.reservations.value!!.single().second.associateBy { it.id }
    }

    private fun answer(request: () -> Unit): com.zalnerix.common.entities.api.booking.BookingResult {
        viewModel.bookingResult.value = null
        request()
        waitUntil { viewModel.bookingResult.value != null }
        return viewModel.bookingResult.value!!
    }

    @Test
    fun aSeatIsBookedOnceAndAFullClassOrASecondBookingIsRefused() {
        val spinning = tomorrow().getValue(101)
        assertEquals(1, spinning.bookingState)
        // Seat 2 is taken and seat 1 books, after which any further seat is refused as
        // ALREADY_BOOKED. After the reload, bookingState goes from 1 to 3, and the first three
        // places read as the member's, occupied and free.
        assertEquals("PLACE_TAKEN", answer { viewModel.book(spinning, 2) }.bookingException?.code)
        assertTrue(answer { viewModel.book(spinning, 1) }.result)
        assertEquals("ALREADY_BOOKED", answer { viewModel.book(spinning, 3) }.bookingException?.code)
        val booked = tomorrow().getValue(101)
        assertEquals(3, booked.bookingState)
        assertEquals(listOf("YOUR_PLACE", "OCCUPIED_PLACE", "FREE_PLACE"), booked.places!!.take(3).map { it.state.name })
        // Class 102 is full, so a plain booking is refused.
        assertEquals("FULL", answer { viewModel.book(tomorrow().getValue(102), null) }.bookingException?.code)
        assertTrue(answer { viewModel.cancelBooking(booked) }.result)
        assertEquals(1, tomorrow().getValue(101).bookingState)
    }

    @Test
    fun aFullClassHasAWaitingListThatTheMemberJoinsAndLeaves() {
        val yoga = tomorrow().getValue(102)
        assertEquals(14, yoga.bookingState)
        assertTrue(answer { viewModel.joinWaitingList(yoga, ReminderMode.Option(false, true, 60)) }.result)
        // Joining the waiting list moves bookingState from 14 to 15, and leaving it moves it back
        // to 14.
        assertEquals(15, tomorrow().getValue(102).bookingState)
        assertTrue(answer { viewModel.leaveWaitingList(yoga) }.result)
        assertEquals(14, tomorrow().getValue(102).bookingState)
    }

    @Test
    fun aFreedPlaceGoesToTheMemberWaitingForAnAutomaticBooking() {
        val yoga = tomorrow().getValue(102)
        answer { viewModel.joinWaitingList(yoga, ReminderMode.Option(false, true, 60)) }
        // Switches the token to another member, who cancels their seat in class 102. Back as the
        // first member, that class now reads bookingState 3, the same state as a booked class.
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-sergio")
        assertTrue(answer { viewModel.cancelBooking(yoga) }.result)
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        assertEquals(3, tomorrow().getValue(102).bookingState)
    }

    @Test
    fun aPaidClassTakesTheCreditsAndFavouritesAreKept() {
        val pump = tomorrow().getValue(103)
        assertTrue(pump.bookingInfo.isPayment)
        assertTrue(answer { viewModel.book(pump, null) }.result)
        // Booking the paid class leaves member 1001 with 1 credit.
        assertEquals(1, server.db.getAsJsonObject("memberCredits")["1001"].asInt)
        assertFalse(tomorrow().getValue(101).favorite)
        // Once updateFavorite succeeds, the reloaded class 101 reads as a favourite.
        viewModel.updateFavorite(1, true)
        waitUntil { viewModel.favorite.value != null }
        assertTrue(viewModel.favorite.value!!.result)
        assertTrue(tomorrow().getValue(101).favorite)
    }
}
