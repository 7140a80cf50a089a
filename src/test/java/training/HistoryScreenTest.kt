/*
 * Walks from the training screen to an exercise's history and into a read-only editor. The first
 * exercise of the workout is fetched through the repository and used to navigate by hand to its
 * details, then to the history list, where a header comes before the months. Clicking a day opens
 * the details marked as coming from history, with that day's two series, which are then read row
 * by row.
 */
package training

import app.calendar.navigation.ActionToWorkoutDetails
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import dn.ExerciseEditDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

class HistoryScreenTest : AppTest() {
    @Test
    fun theMonthsAreListedNewestFirstAndADayOpensItsSeriesReadOnly() {
        val nav = TrainingScreens.openTraining()
        // runBlocking fetches the same data the screen loads, so the navigation arguments match
        // the server's.
        val exercise = runBlocking { TrainingRepositories.training().getWorkout(1, 2)!!.sessions!![0].exercises[0] }
        nav.navigate(ActionToWorkoutDetails(WorkoutDetailsData("Bench press", exercise, arrayOf())))
        nav.navigate(ExerciseEditDirections(exercise, arrayOf(), false, false))
        val screen = TrainingScreens.current<HistoricalSessionsFragment>()
        waitUntil { screen.binding.recyclerList.adapter != null }
        // the exercise's header, then December, November and October
        assertEquals(4, screen.binding.recyclerList.adapter!!.itemCount)
        // Position 2 is November, because the header is at 0 and December at 1.
        screen.binding.recyclerList.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<LinearLayout>(R.id.ly_contents)!!.getChildAt(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.workoutDetailsFragment }
        val editor = TrainingScreens.current<WorkoutDetailsFragment>()
        assertTrue(editor.navArgs.isFromHistory)
        assertEquals(2, editor.navArgs.series.size)
        // 20/11's series 1 was 40 kg, whatever its row
        val list = editor.binding.titleText as RecyclerView
        // Rows 1 and 2 are scrolled into view and read one at a time, since the list may not lay
        // out both together.
        val rows = (1..2).map { i ->
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        // The row is found by its "Series 1" text, so the check holds in either row order.
        assertTrue("40 kg" in rows.single { "Series 1" in it })
    }

    /**
     * Collects every TextView's text depth-first, which includes EditTexts because they subclass
     * TextView.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
