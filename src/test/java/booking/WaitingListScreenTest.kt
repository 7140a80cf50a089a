/*
 * Checks the waiting-list flow for a full class against the server's db. The options dialog is
 * found by its fragment tag, and an entry is expected only after acceptance, carrying automatic
 * booking and a minutes value of 60. Leaving the list removes the entry again.
 */
package booking

import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Test

class WaitingListScreenTest : BookingScreens() {
    @Test
    fun aFullClassIsJoinedWithAnAutomaticBookingAndLeft() {
        val root = openTomorrowsTimetable()
        tap(root, "Yoga")
        tap(root, "Join the waiting list")
        // The options dialog is a child of the current fragment, so it is looked up in that
        // fragment's childFragmentManager rather than the activity's.
        val dialog = current().childFragmentManager.findFragmentByTag("WAITING_LIST_OPTIONS")!!.requireView()
        tap(dialog, "Book for me")
        assertEquals(0, server.db.getAsJsonArray("waitingList").size()) // sent on Accept only
        tap(dialog, "Accept and continue")
        val entry = server.db.getAsJsonArray("waitingList")[0].asJsonObject
        assertEquals(true, entry["automaticBooking"].asBoolean)
        assertEquals(60, entry["minutes"].asInt)
        // Tapping Yoga again expands its row, which now offers leaving instead of joining.
        tap(root, "Yoga")
        tap(root, "Leave the waiting list")
        assertEquals(0, server.db.getAsJsonArray("waitingList").size())
    }
}
