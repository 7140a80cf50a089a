/*
 * Drives AddOrReplaceActivity in its add mode for one routine day. The exercise list loads from
 * the server, and a row's switch picks an exercise. The action button sends the picks and the
 * activity then finishes, after which the server's data must hold the pick. The search field in
 * the list's header narrows the rows shown.
 */
package training

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.training.trainingsession.AddOrReplaceActivity
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest

class AddOrReplaceScreenTest : AppTest() {
    @Test
    fun aPickedExerciseIsAddedToTheDay() {
        val (activity, screen) = openAdd()
        waitUntil { screen.exerciseAdapter != null }
        // strength, every muscle group: Bench press, Squat, Push-up, Pull-up, Shoulder press
        assertEquals(6, screen.exerciseAdapter!!.itemCount)
        // Six items means the header at position 0, then the five exercises, so position 4 holds
        // Pull-up.
        val list = screen.binding.recyclerView as RecyclerView
        // Scrolling only requests a layout, and the holder exists once the looper has run it,
        // hence the wait.
        list.scrollToPosition(4)
        waitUntil { list.findViewHolderForAdapterPosition(4) != null }
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.switch_add_or_replace_element)!!.performClick()
        // Waiting for the activity to finish gives the save time to reach the server before its
        // data is read.
        screen.binding.actionButton.performClick()
        waitUntil { activity.isFinishing }
        // The first routine's session at index 1 is where the pick is expected to land.
        val exercises = server.db.getAsJsonArray("trainingRoutines")[0].asJsonObject
            .getAsJsonArray("sessions")[1].asJsonObject.getAsJsonArray("exercises")
        assertTrue(exercises.any { it.asJsonObject["exercise"].asString == "Pull-up" })
    }

    @Test
    fun theSearchNarrowsTheListShown() {
        val (_, screen) = openAdd()
        waitUntil { screen.exerciseAdapter?.itemCount == 6 }
        // Typing "squ" filters the rows while the header stays, so the count falls from 6 to 2.
        screen.exerciseAdapter!!.headerHolder.binding.etSearch.setText("squ")
        waitUntil { screen.exerciseAdapter!!.itemCount == 2 } // the header and Squat
    }

    /** The add screen of the routine's day 2, as ActionToAddOrReplaceActivity starts it from the workout. */
    private fun openAdd(): Pair<AddOrReplaceActivity, AddOrReplaceExerciseFragment> {
        TrainingScreens.signIn()
        val intent = Intent(TrainingScreens.context, AddOrReplaceActivity::class.java)
            .putExtra("action", 0)
            .putExtra("basicData", AddOrReplaceBasicData(501, numberDay = 2, numberWeek = 1))
        // setup() runs create, start and resume, so the nav host and its start fragment exist on
        // return.
        val activity = Robolectric.buildActivity(AddOrReplaceActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.add_or_replace_nav_host) as NavHostFragment
        // The primary navigation fragment is the add destination; the cast fails if another
        // fragment is shown.
        return activity to host.childFragmentManager.primaryNavigationFragment as AddOrReplaceExerciseFragment
    }
}
