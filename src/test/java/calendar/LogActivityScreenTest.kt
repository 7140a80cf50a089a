package calendar

import android.content.Intent
import app.calendar.RegisterLogsInCalendarActivity
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest

class LogActivityScreenTest : AppTest() {
    @Test
    fun aPickedSportIsLoggedOnTheDay() {
        CalendarScreens.signIn()
        // as NavToRegisterLogActivity starts it: the 15th of December 2026, 09:00 UTC
        val intent = Intent(CalendarScreens.context, RegisterLogsInCalendarActivity::class.java).putExtra("timeInMillis", 1797325200000L)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().get()
        val type = CalendarScreens.shown(activity) as TypeRegisterSportActivityFragment
        type.binding.btnSportSelect.root.performClick()
        type.binding.btnTypeActivityRegister.performClick()
        settle()
        val list = CalendarScreens.shown(activity) as RegisterActivityLogsInCalendarFragment
        waitUntil { list.adapter != null }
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
