/*
 * Robolectric screen test: tapping Yoga in tomorrow's timetable, then Description, opens the
 * description dialog, which shows the class's text.
 */
package booking

import com.proyecto.sportcentinela.R
import org.junit.Test

class ClassDescriptionScreenTest : BookingScreens() {
    @Test
    fun theDescriptionLinkShowsTheClass() {
        val root = openTomorrowsTimetable()
        tap(root, "Yoga")
        tap(root, "Description")
        val dialog = current().childFragmentManager.findFragmentByTag("SCHEDULE_DESCRIPTION")!!.requireView()
        waitUntil { withText(dialog, "Postures, breathing and relaxation.") != null }
    }
}
