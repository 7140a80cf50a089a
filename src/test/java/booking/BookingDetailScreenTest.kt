package booking

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import navigation2.ActionToBookingDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class BookingDetailScreenTest : BookingScreens() {
    @Test
    fun anInductionTaskIsBookedOnAFreeTime() {
        openHome()
        navController.navigate(ActionToBookingDetailFragment(InductionAssistantConfigData(bookingAction = BookingAction(idTask = 11, name = "Meet your trainer"))))
        settle()
        assertEquals(R.id.inductionBookingDetailFragment, navController.currentDestination?.id)
        val root = current().requireView()
        waitUntil { views(root).any { it is android.widget.TextView && it.text.contains("Marta Ruiz") } }
        views(root).first { it is android.widget.TextView && it.text.contains("Marta Ruiz") }.let { (it.parent as android.view.View).performClick() }
        settle()
        assertEquals(1, server.db.getAsJsonArray("inductionAppointments").size())
        val done = current().childFragmentManager.findFragmentByTag("")!!.requireView()
        waitUntil { withText(done, "Booking completed") != null }
        done.findViewById<android.view.View>(R.id.btn_result_1)!!.performClick() // Accept closes the booking detail
        settle()
        assertEquals(R.id.nav_center, navController.currentDestination?.id)
    }

    @Test
    fun theAssistantListsTheTasksAndOpensTheirBooking() {
        openHome()
        navController.navigate(induction.ActionToInductionAssistant(InductionAssistantConfigData(fromInductionForm = true)))
        settle()
        tap(current().requireView(), "Body composition")
        assertEquals(R.id.inductionBookingDetailFragment, navController.currentDestination?.id)
    }
}
