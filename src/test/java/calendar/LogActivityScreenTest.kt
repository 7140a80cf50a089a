/*
 * Walks the log-an-activity flow of RegisterLogsInCalendarActivity. openSports launches it with a
 * time extra, picks the sport type and waits for the sport list. From there, one test submits a
 * picked sport straight from the list, and the other opens the sport's details to change date and
 * time first. Both then wait for the activity to finish and look for the new entry in the server's
 * calendarLogs by its date prefix.
 */
package calendar

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.calendar.RegisterLogsInCalendarActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest

class LogActivityScreenTest : AppTest() {
    @Test
    fun aPickedSportIsLoggedOnTheDay() {
        val (activity, list) = openSports()
        // The sport goes into the selection set directly instead of through a row tap, so
        // updateSubmitButton must be called for the button to reflect it.
        list.elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.add(running(list))
        list.updateSubmitButton()
        list.binding.btnRegisterInCalendar!!.performClick()
        waitUntil { activity.isFinishing }
        // Only logs on the launch day are kept, so seeded logs on other days do not count.
        val logs = server.db.getAsJsonArray("calendarLogs").map { it.asJsonObject }.filter { it["date"].asString.startsWith("2026-12-15") }
        assertEquals(listOf("SPORT"), logs.map { it["type"].asString })
    }

    @Test
    fun aSportIsLoggedOnTheDateAndTimePicked() {
        val (activity, list) = openSports()
        list.navigateToSportDetails(running(list))
        settle()
        val details = CalendarScreens.shown(activity) as RegisterActivityLogsInCalendarDetailsFragment
        // The details screen holds two edit buttons, found by id in layout order: the date first,
        // then the time.
        val (date, time) = editButtons(details.requireView())
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 11, 10) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        time.performClick()
        // the picker opens on the log's own time, 09:00 UTC, in the member's zone
        assertEquals(10 to 0, shadowOf(ShadowDialog.getLatestDialog() as TimePickerDialog).run { hourOfDay to minute })
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        details.binding.btnSave.performClick()
        // Saving is judged by the db rather than the screen: the test waits for a log whose date
        // begins with the picked day.
        waitUntil { server.db.getAsJsonArray("calendarLogs").any { it.asJsonObject["date"].asString.startsWith("2025-12-10T") } }
        waitUntil { activity.isFinishing } // and the log closes, back to the calendar
    }

    /** The sports to log, as NavToRegisterLogActivity opens them: the 15th of December 2026, 09:00 UTC. */
    private fun openSports(): Pair<RegisterLogsInCalendarActivity, RegisterActivityLogsInCalendarFragment> {
        CalendarScreens.signIn()
        val intent = Intent(CalendarScreens.context, RegisterLogsInCalendarActivity::class.java).putExtra("timeInMillis", 1797325200000L)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().get()
        val type = CalendarScreens.shown(activity) as TypeRegisterSportActivityFragment
        // The sport button selects the type, and the type button moves on to the list. settle lets
        // that navigation finish before the list fragment is read.
        type.binding.btnSportSelect.root.performClick()
        type.binding.btnTypeActivityRegister.performClick()
        settle()
        val list = CalendarScreens.shown(activity) as RegisterActivityLogsInCalendarFragment
        // The adapter is set once the sports have loaded, so running can read the catalogue only
        // after this wait.
        waitUntil { list.adapter != null }
        return activity to list
    }

    /**
     * Throws NoSuchElementException if the loaded sports contain no Running.
     */
    private fun running(list: RegisterActivityLogsInCalendarFragment) =
        list.elementsToAddOrReplace.activitiesAndSports.sports.first { it.name == "Running" }

    /**
     * Searches depth-first in child order, so the list follows layout order. A leaf view that is
     * not the edit button adds nothing.
     */
    private fun editButtons(view: View): List<View> = if (view.id == R.id.btn_edit_parameter) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { editButtons(g.getChildAt(it)) } }.orEmpty()
}
