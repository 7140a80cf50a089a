/*
 * Tests the calendar tab and its details screen on Robolectric. The tab fragment is hosted in a
 * bare activity, with a listener that records which exercise is opened. The repository tests fetch
 * CalendarRepository from Koin and call it inside runBlocking. Items and notes come from the
 * server's seeded logs, and the settings written by CalendarScreens.signIn decide how dates are
 * formatted.
 */
package calendar

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.calendar.CalendarDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import app.calendar.navigation.CalendarFragment
import app.calendar.navigation.CalendarFragmentCallbacks
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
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
            // Only openExercise records anything; the other callbacks stay empty because the test
            // checks nothing they report.
            listener = object : CalendarFragmentCallbacks {
                override fun openExercise(exercise: Exercise) { opened = exercise }
                override fun handleEvent(calendarLog: CalendarLogs) {}
                override fun onDateChanged(time: Long) {}
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The presenter is only there once the fragment has been set up, so the test waits for it
        // before selecting a day.
        waitUntil { tab.presenter != null }
        // today's list loads first; a later answer for it would replace the picked day's
        settle()
        // the 3rd of December 2026: a sport and a class
        tab.onDateSelected("2026-12-03")
        // Waiting on the item count also waits out the picked day's reply, which must hold two
        // items.
        waitUntil { tab.presenter!!.items.size == 2 }
        val list = tab.binding.recyclerWorkouts
        // The list in a bare test activity has no size until measured, so it is measured and laid
        // out by hand before view holders can be found. Position 1 holds the Running log.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Running", opened!!.exercise)
    }

    @Test
    fun eachExerciseOfASessionKeepsItsOwnNotes() {
        CalendarScreens.signIn()
        val repository = GlobalContext.get().get<CalendarRepository>()
        runBlocking {
            // The day's first entry is a session whose two exercises destructure in order. Each
            // update gives one exercise its own notes, and the reads check that writing the second
            // exercise's notes left the first one's intact.
            val (bench, treadmill) = repository.getDay("2026-12-01")[0].session!!.exercises
            repository.updateLog(bench, EditSerie("2026-12-01T18:30:00Z", numberSeries = 1), "Heavy last set")
            repository.updateLog(treadmill, EditSerie("2026-12-01T18:30:00Z", numberSeries = 1), "Easy pace")
            assertEquals("Heavy last set", repository.getNotes(bench))
            assertEquals("Easy pace", repository.getNotes(treadmill))
        }
    }

    @Test
    fun aSessionShowsItsDayAsTheMemberWritesDates() {
        CalendarScreens.signIn()
        val session = runBlocking { GlobalContext.get().get<CalendarRepository>().getDay("2026-12-01") }[0].session!!
        // The details activity receives logType 0 and the session as extras. The expected subtitle
        // follows the dd/MM/yyyy pattern that signIn writes.
        val intent = Intent(CalendarScreens.context, CalendarDetailsActivity::class.java).putExtra("logType", 0).putExtra("session", session)
        val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().get()
        assertEquals("01/12/2026", (CalendarScreens.shown(activity) as CalendarExerciseListDetailsFragment).exerciseAdapter!!.summary.subtitle)
    }
}
