package calendar

import android.content.Intent
import app.calendar.RegisterLogsInCalendarActivity
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest

class LogActivityScreenTest : AppTest() {
    /** The sports to log, as NavToRegisterLogActivity starts it: the 15th of December 2026, 09:00 UTC. */
    private fun openSports(): Pair<RegisterLogsInCalendarActivity, RegisterActivityLogsInCalendarFragment> {
        CalendarScreens.signIn()
        val intent = Intent(CalendarScreens.context, RegisterLogsInCalendarActivity::class.java).putExtra("timeInMillis", 1797325200000L)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().get()
        val type = CalendarScreens.shown(activity) as TypeRegisterSportActivityFragment
        type.binding.btnSportSelect.root.performClick()
        type.binding.btnTypeActivityRegister.performClick()
        settle()
        val list = CalendarScreens.shown(activity) as RegisterActivityLogsInCalendarFragment
        waitUntil { list.adapter != null }
        return activity to list
    }

    @Test
    fun aSportLoggedFromItsDetailsClosesTheLog() {
        val (activity, list) = openSports()
        list.navigateToSportDetails(list.elementsToAddOrReplace.activitiesAndSports.sports.first { it.name == "Running" })
        settle()
        (CalendarScreens.shown(activity) as RegisterActivityLogsInCalendarDetailsFragment).binding.btnSave.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aPickedSportIsLoggedOnTheDay() {
        val (activity, list) = openSports()
        list.elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.add(
            list.elementsToAddOrReplace.activitiesAndSports.sports.first { it.name == "Running" }
        )
        list.updateSubmitButton()
        list.binding.btnRegisterInCalendar!!.performClick()
        waitUntil { activity.isFinishing }
        val logs = server.db.getAsJsonArray("calendarLogs").map { it.asJsonObject }.filter { it["date"].asString.startsWith("2026-12-15") }
        assertEquals(listOf("SPORT"), logs.map { it["type"].asString })
    }
}
