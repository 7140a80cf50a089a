/*
 * Opens the training home and checks that it lists the routine summary and its three sessions.
 * Tapping one session must reach its workout.
 */
package training

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.AppTest

class SessionsScreenTest : AppTest() {
    @Test
    fun theRoutinesSessionsAreListedAndASessionOpensItsWorkout() {
        val nav = TrainingScreens.openTraining()
        val screen = TrainingScreens.current<SessionsTrainingFragment>()
        // The adapter appears once the sessions arrive, and its count includes the summary row.
        waitUntil { screen.sessionsAdapter != null }
        // the routine's summary, then its three sessions
        assertEquals(4, screen.sessionsAdapter!!.itemCount)
        // the list shows again half a second after the sessions came back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // idleFor moves the paused looper's clock past the delay, which plain idle() would not do,
        // so the holders found below are the final ones.
        val list = screen.binding.recyclerTrainingSessions as RecyclerView
        // Position 2 is the second session, after the summary at 0.
        list.scrollToPosition(2)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { nav.currentDestination?.id == R.id.workoutFragment }
    }
}
