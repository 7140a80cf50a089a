package calendar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.calendar.navigation.CalendarFragment
import app.calendar.navigation.CalendarFragmentCallbacks
import com.zalnerix.common.entities.api.training.Exercise
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest
import training.CalendarLogs

class CalendarTabScreenTest : AppTest() {
    @Test
    fun aDayShowsItsLogsAndALogOpensItsDetails() {
        CalendarScreens.signIn()
        var opened: Exercise? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the profile's logs tab hosts it
        val tab = CalendarFragment().apply {
            listener = object : CalendarFragmentCallbacks {
                override fun openExercise(exercise: Exercise) { opened = exercise }
                override fun handleEvent(calendarLog: CalendarLogs) {}
                override fun onDateChanged(time: Long) {}
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitUntil { tab.presenter != null }
        // today's list loads first; a later answer for it would replace the picked day's
        settle()
        // the 3rd of December 2026: a sport and a class
        tab.onDateSelected("2026-12-03")
        waitUntil { tab.presenter!!.items.size == 2 }
        val list = tab.binding.recyclerWorkouts
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Running", opened!!.exercise)
    }
}
