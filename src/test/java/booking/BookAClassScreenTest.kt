/*
 * Robolectric screen tests of the timetable. One books a paid class through the fee and credits
 * dialog and is then refused a second booking. The other cancels a booking seeded in the fake
 * server's database after confirming.
 */
package booking

import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import schedule.ScheduleFragment

class BookAClassScreenTest : BookingScreens() {
    @Test
    fun aPaidClassIsBookedAfterItsFeeAndASecondBookingIsRefused() {
        val root = openTomorrowsTimetable()
        tap(root, "Body Pump")
        tap(root, "Book")
        // The fee and credits dialog is a child fragment of the timetable, and it has its own Book
        // button.
        tap(current().childFragmentManager.findFragmentByTag("FEE_AND_CREDITS")!!.requireView(), "Book")
        tap(root, "Body Pump") // the timetable is read again, with its classes folded
        waitUntil { withText(root, "Cancel booking") != null }
        // The fee was charged: member 1001's credits on the fake server are now 1.
        assertEquals(1, server.db.getAsJsonObject("memberCredits")["1001"].asInt)
        // Booking it again is refused, and the refusal is shown.
        val fragment = current() as ScheduleFragment
        val pump = fragment.adapter!!.reservations.first { it is com.zalnerix.common.entities.api.booking.Schedule && it.id == 103 }
        // Calls onBook directly on the class that is already booked, because once booked the
        // timetable shows Cancel booking for it.
        fragment.onBook(pump as com.zalnerix.common.entities.api.booking.Schedule, 0, null)
        settle()
        tap(fragment.childFragmentManager.findFragmentByTag("FEE_AND_CREDITS")!!.requireView(), "Book")
        waitUntil { ShadowToast.getTextOfLatestToast() == "You already have a booking at this time" }
    }

    @Test
    fun aBookingIsCancelledOnceConfirmed() {
        server.db.getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("""{"idSchedule": 103, "idMember": 1001, "place": null}"""))
        val root = openTomorrowsTimetable()
        tap(root, "Body Pump")
        tap(root, "Cancel booking")
        tap(current().childFragmentManager.findFragmentByTag("CANCEL_BOOKING")!!.requireView(), "Yes")
        assertEquals(2, server.db.getAsJsonArray("bookings").size())
    }
}
