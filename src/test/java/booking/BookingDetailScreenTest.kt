/*
 * Robolectric tests of the induction booking detail and the assistant. An induction task is booked
 * on a trainer's free time and then cancelled from its own detail. The assistant replaces the list
 * it is given with the server's tasks and opens the booking detail of one of them.
 */
package booking

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import navigation2.ActionToBookingDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BookingDetailScreenTest : BookingScreens() {
    @Test
    fun anInductionTaskIsBookedOnAFreeTimeAndCancelled() {
        openHome()
        navController.navigate(ActionToBookingDetailFragment(InductionAssistantConfigData(bookingAction = BookingAction(idTask = 11, name = "Meet your trainer"))))
        settle()
        assertEquals(R.id.inductionBookingDetailFragment, navController.currentDestination?.id)
        val root = current().requireView()
        // The trainer's free times load asynchronously; the click is sent to the parent view of
        // the matching text.
        waitUntil { views(root).any { it is android.widget.TextView && it.text.contains("Marta Ruiz") } }
        views(root).first { it is android.widget.TextView && it.text.contains("Marta Ruiz") }.let { (it.parent as android.view.View).performClick() }
        settle()
        // The slot is already booked on the fake server before the confirmation is accepted.
        assertEquals(1, server.db.getAsJsonArray("inductionAppointments").size())
        current().childFragmentManager.findFragmentByTag("")!!.requireView().let { waitUntil { withText(it, "Booking completed") != null } }
        tap(current().childFragmentManager.findFragmentByTag("")!!.requireView(), "Accept")
        // Accepting the confirmation leaves the booking detail.
        assertNotEquals(R.id.inductionBookingDetailFragment, navController.currentDestination?.id)
        // The appointment booked is cancelled from its own detail, once confirmed.
        val appointment = server.db.getAsJsonArray("inductionAppointments")[0].asJsonObject["id"].asInt
        // Opens the detail again in cancel mode, with the id of the appointment read from the
        // server's database.
        navController.navigate(ActionToBookingDetailFragment(InductionAssistantConfigData(bookingAction =
            BookingAction(idTask = 11, idStaffAssignTask = appointment, type = BookingActionType.CANCEL_APPOINTMENT))))
        settle()
        waitUntil { views(current().requireView()).any { it is android.widget.TextView && it.text.contains("Marta Ruiz") } }
        views(current().requireView()).first { it is android.widget.TextView && it.text.contains("Marta Ruiz") }.let { (it.parent as android.view.View).performClick() }
        settle()
        // Confirming in the cancel dialog removes the appointment from the fake server.
        tap(current().childFragmentManager.findFragmentByTag("CANCEL_APPOINTMENT")!!.requireView(), "Yes")
        assertEquals(0, server.db.getAsJsonArray("inductionAppointments").size())
    }

    @Test
    fun theAssistantListsTheServersTasksAndOpensTheirBooking() {
        openHome()
        // the form's list, here one that has gone stale, gives way to the server's
        val given = com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList()
        // The config carries an empty task list, yet the server's Body composition task shows on
        // screen.
        navController.navigate(induction.ActionToInductionAssistant(InductionAssistantConfigData(true, null, given)))
        settle()
        tap(current().requireView(), "Body composition")
        // Tapping a task navigates to the booking detail.
        assertEquals(R.id.inductionBookingDetailFragment, navController.currentDestination?.id)
    }
}
