/*
 * Drives the workout screen inside the training navigation. TrainingScreens opens the graph, and
 * openWorkout navigates to the session and waits until exerciseAdapter is set; each test then
 * calls the fragment's handlers directly. The tests cover deleting an exercise through its
 * confirmation dialog (checked in both the list and the server's data), reaching the details
 * destination by a click, and the dialog shown to a member without edit rights.
 */
package training

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import com.proyecto.sportcentinela.R
import cn.SessionNavDirections
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import dialogs.ResultDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

class WorkoutScreenTest : AppTest() {
    private fun openWorkout(nav: NavController): WorkoutFragment {
        nav.navigate(SessionNavDirections("Session 2", "My routine", "Gain strength", null, 1, 2))
        val screen = TrainingScreens.current<WorkoutFragment>()
        // exerciseAdapter stays null until the screen has its exercises, so listWorkout can be
        // read as soon as this returns.
        waitUntil { screen.exerciseAdapter != null }
        return screen
    }

    @Test
    fun deletingAnExerciseAsksFirstThenTakesItOffTheSession() {
        val screen = openWorkout(TrainingScreens.openTraining())
        assertEquals(4, screen.exerciseAdapter!!.listWorkout.size)
        screen.onDeleteExercise(screen.exerciseAdapter!!.listWorkout[1])
        settle()
        // settle lets the transaction that adds the dialog run first; without it findFragmentByTag
        // would return null and the cast would fail.
        val dialog = screen.childFragmentManager.findFragmentByTag("DELETE_EXERCISE_DIALOG") as ResultDialogFragment
        dialog.resultData!!.listener1!!.onClick()
        waitUntil { screen.exerciseAdapter!!.listWorkout.size == 3 }
        // Reads the stored session back from the server's data, which shows the delete reached the
        // server and not just the adapter.
        val session = server.db.getAsJsonArray("trainingRoutines")[0].asJsonObject.getAsJsonArray("sessions")[1].asJsonObject
        assertEquals(3, session.getAsJsonArray("exercises").size())
    }

    @Test
    fun anExercisesShowDetailsOpensItsDetails() {
        val nav = TrainingScreens.openTraining()
        val screen = openWorkout(nav)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Searches the whole view tree for the visible label, then clicks its nearest ancestor
        // that has a click listener, since the label itself may have none.
        val details = views(screen.requireView()).first { it is TextView && it.isShown && it.text.toString() == "Show details" }
        generateSequence(details) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        TrainingScreens.current<androidx.fragment.app.Fragment>()
        assertEquals(R.id.workoutDetailsFragment, nav.currentDestination?.id)
    }

    @Test
    fun aMemberWhoMayNotEditIsToldSo() {
        val screen = openWorkout(TrainingScreens.openTraining(canEdit = false))
        screen.showNotEditablePermissionDialog()
        settle()
        org.junit.Assert.assertNotNull(screen.childFragmentManager.findFragmentByTag("NOT_EDITABLE_PRESSED_DIALOG"))
    }
}
