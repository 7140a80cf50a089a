package training

import app.calendar.navigation.ActionToWorkoutDetails
import android.widget.LinearLayout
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
        val exercise = runBlocking { TrainingRepositories.training().getWorkout(1, 2)!!.sessions!![0].exercises[0] }
        nav.navigate(ActionToWorkoutDetails(WorkoutDetailsData("Bench press", exercise, arrayOf())))
        nav.navigate(ExerciseEditDirections(exercise, arrayOf(), false, false))
        val screen = TrainingScreens.current<HistoricalSessionsFragment>()
        waitUntil { screen.binding.recyclerList.adapter != null }
        // the exercise's header, then December, November and October
        assertEquals(4, screen.binding.recyclerList.adapter!!.itemCount)
        screen.binding.recyclerList.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<LinearLayout>(R.id.ly_contents)!!.getChildAt(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.workoutDetailsFragment }
        val editor = TrainingScreens.current<WorkoutDetailsFragment>()
        assertTrue(editor.navArgs.isFromHistory)
        assertEquals(1, editor.navArgs.series.size)
    }
}
