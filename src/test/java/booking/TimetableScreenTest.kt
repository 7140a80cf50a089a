/*
 * Drives the booking timetable through the shared BookingScreens helpers. Each test opens a
 * screen, taps rows by their visible text and checks what appears. The first two tests work on
 * tomorrow's list, where expanding a class shows its trainer, its waiting-list button or its seat
 * grid. The third test enters from the diary with a navigation argument and waits until the
 * timetable has loaded that argument's day.
 */
package booking

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Bundle
import java.time.LocalDate

class TimetableScreenTest : BookingScreens() {
    @Test
    fun theTimetableShowsEachDaysClassesWithTheirButtons() {
        val root = openTomorrowsTimetable()
        tap(root, "Spinning")
        assertTrue(withText(root, "Marta Ruiz") != null)
        root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_schedule_list)!!.scrollToPosition(1) // Spinning's detail pushed Yoga down
        tap(root, "Yoga")
        assertTrue(withText(root, "Join the waiting list") != null)
    }

    @Test
    fun aClassWithNumberedSeatsDrawsItsSeatsInRows() {
        val root = openTomorrowsTimetable()
        tap(root, "Spinning")
        val grid = root.findViewById<android.widget.GridView>(R.id.gridview_booking_detail_place_selector)!!
        val seats = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(6, seats.size)
        val size = root.resources.getDimensionPixelSize(R.dimen.size_place_selector)
        assertTrue(seats.all { it.width >= size && it.height >= size })
        // Every seat must be at least the place-selector dimension on both sides. Seat 1 must lie
        // right of seat 0, seat 2 must share seat 0's row and seat 3 must sit on a lower row, so
        // the 6 seats can only be laid out as two rows of three.
        assertTrue(seats[0].right <= seats[1].left && seats[0].top == seats[2].top && seats[0].bottom <= seats[3].top)
    }

    @Test
    fun aDiaryActivityOpensTheTimetableOnItsDay() {
        openHome()
        navController.navigate(R.id.main_diary)
        val day = LocalDate.now().plusDays(2)
        // The action's timestamp is built from a day two days ahead. The Pilates row can therefore
        // appear only if the timetable opens on the action's day rather than on today.
        navController.navigate(R.id.action_main_diary_to_nav_to_timetable_booking,
            Bundle().apply { putParcelable("elbeMexAction", ElbeMexAction(104, "${day}T10:00:00Z")) })
        settle()
        assertEquals(R.id.scheduleFragment, navController.currentDestination?.id)
        // The timetable loads asynchronously, so the test polls the current fragment's view
        // instead of asserting once.
        waitUntil { withText(current().requireView(), "Pilates") != null }
    }
}
