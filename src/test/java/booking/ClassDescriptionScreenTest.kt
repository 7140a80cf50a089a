package booking

import com.proyecto.sportcentinela.R
import org.junit.Test
import java.time.LocalDate

class ClassDescriptionScreenTest : BookingScreens() {
    @Test
    fun theDescriptionLinkShowsTheClass() {
        openHome()
        navController.navigate(R.id.nav_to_timetable_booking)
        settle()
        val root = current().requireView()
        tap(root, LocalDate.now().plusDays(1).dayOfMonth.toString())
        tap(root, "Yoga")
        tap(root, "Description")
        val dialog = current().childFragmentManager.findFragmentByTag("SCHEDULE_DESCRIPTION")!!.requireView()
        waitUntil { withText(dialog, "Postures, breathing and relaxation.") != null }
    }
}
