/*
 * Opens WorkoutDetailsFragment for one exercise of the routine's workout and checks several
 * behaviours of its list. These are: adding a serie, showing the planned serie when none is done,
 * converting weights to pounds, the execution picker in the header, the not-editable dialog and
 * video playback. Each test may first edit the server's seed data. openEditor then signs in,
 * builds the home, fetches the workout through the repository and navigates to the exercise's
 * details. Positions in the list are fixed: the header at 0, the series next, then the add row and
 * the observations.
 */
package training

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.navigation.ActionToWorkoutDetails
import com.proyecto.sportcentinela.R
import com.zalnerix.training.components.PlayerExerciseComponent
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import rg.PermissionDialogFragment
import testing.AppTest

class SeriesEditorTest : AppTest() {
    private fun openEditor(canEdit: Boolean, index: Int = 0): WorkoutDetailsFragment {
        // the home loads the member's settings from the server, over what the sign-in stored
        server.db.getAsJsonObject("centerSettings").getAsJsonObject("1").getAsJsonObject("centerPermission")
            .addProperty("canMemberEditWorkout", canEdit)
        // canEdit also goes into the stored sign-in settings, so the stored and server copies
        // agree.
        val nav = TrainingScreens.openTraining(canEdit)
        val workout = runBlocking { TrainingRepositories.training().getWorkout(1, 2)!! }
        val exercise = workout.sessions!![0].exercises[index]
        // The workout's executions travel in the navigation arguments together with the exercise.
        nav.navigate(ActionToWorkoutDetails(WorkoutDetailsData("Bench press", exercise, workout.executions.toTypedArray())))
        val screen = TrainingScreens.current<WorkoutDetailsFragment>()
        // Tests read itemCount and serieData from detailBinding, so they wait until it is set.
        waitUntil { screen.detailBinding != null }
        return screen
    }

    /** The add row, scrolled into view below the exercise's header and its series. */
    private fun addRow(screen: WorkoutDetailsFragment): RecyclerView.ViewHolder? {
        val list = screen.binding.titleText as RecyclerView
        // Position 2 holds the add row only while the exercise has exactly one serie; with more
        // series it moves down.
        list.scrollToPosition(2)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        return list.findViewHolderForAdapterPosition(2)
    }

    @Test
    fun addingASerieStoresItAndShowsItsRow() {
        val screen = openEditor(canEdit = true)
        // header, one serie, the add row and the observations
        assertEquals(4, screen.detailBinding!!.itemCount)
        // Adding one serie takes the list from 4 items to 5 and the server's series array from 1
        // to 2.
        addRow(screen)!!.itemView.findViewById<View>(R.id.btn_add_new_element)!!.performClick()
        waitUntil { screen.detailBinding!!.itemCount == 5 }
        val exercise = server.db.getAsJsonArray("trainingRoutines")[0].asJsonObject
            .getAsJsonArray("sessions")[1].asJsonObject.getAsJsonArray("exercises")[0].asJsonObject
        assertEquals(2, exercise.getAsJsonArray("series").size())
    }

    @Test
    fun anExerciseWithNoSeriesYetShowsItsPlannedOne() {
        // Plank: no serie done, 45 seconds planned
        val screen = openEditor(canEdit = true, index = 2)
        assertEquals(4, screen.detailBinding!!.itemCount)
        // serieData carries the planned serie, so its duration reads 45 though no serie was done.
        assertEquals(45, screen.detailBinding!!.serieData!!.memberWorkoutDetails[0].duration)
    }

    @Test
    fun inPoundsASerieShowsItsWeightInPounds() {
        // The server's regional configuration is changed before the screen opens, and the screen
        // is expected to show pounds.
        server.db.getAsJsonObject("regionalConfigurations").getAsJsonObject("es").apply {
            addProperty("centimetersText", "in")
            addProperty("kilogramsText", "lb")
        }
        val screen = openEditor(canEdit = true)
        val list = screen.binding.titleText as RecyclerView
        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The serie's row is at position 1. 42.5 kg × 2.20462 = 93.696, which shown with one
        // decimal is 93.7 lb.
        val fields = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearLayout>(R.id.ly_contents)!!
        // Children without an et_edit_parameter field are skipped, leaving only the shown values.
        val values = (0 until fields.childCount).mapNotNull { fields.getChildAt(it).findViewById<TextView>(R.id.et_edit_parameter)?.text?.toString() }
        // Bench press: 42.5 kg
        assertTrue(values.toString(), "93.7 lb" in values)
    }

    /** The series' header, as its holder shows it now. */
    private fun header(screen: WorkoutDetailsFragment): View {
        val list = screen.binding.titleText as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * header() looks up holder 0 anew, so each call reads the label as currently bound.
     */
    private fun execution(screen: WorkoutDetailsFragment) = header(screen).findViewById<TextView>(R.id.tv_serie_execution)!!.text.toString()

    @Test
    fun theHeaderShowsTheExecutionChosen() {
        // Push-up, at Tempo 3-1-3
        val screen = openEditor(canEdit = true, index = 1)
        assertEquals("Tempo 3-1-3", execution(screen))
        // settle lets the requests and main-thread work started by the click finish before the
        // sheet is looked up.
        header(screen).findViewById<View>(R.id.btn_serie_execution)!!.performClick()
        settle()
        // The first item of the sheet is picked, after which the header has to read Normal.
        screen.childFragmentManager.findFragmentByTag("EXECUTIONS_SHEET")!!.requireView()
            .findViewById<LinearLayout>(R.id.ll_sheet_items)!!.getChildAt(0).performClick()
        waitUntil { execution(screen) == "Normal" }
    }

    @Test
    fun aMemberWhoMayNotEditIsToldSo() {
        // canEdit false goes into both the server's settings and the stored ones.
        val screen = openEditor(canEdit = false)
        // The add button still shows for this member, but tapping it opens the permission dialog
        // instead of adding a serie.
        addRow(screen)!!.itemView.findViewById<View>(R.id.btn_add_new_element)!!.performClick()
        settle()
        assertNotNull(screen.childFragmentManager.findFragmentByTag("NOT_EDITABLE_PRESSED_DIALOG") as PermissionDialogFragment?)
    }

    @Test
    fun theExercisesVideoPlaysFromTheServer() {
        val screen = openEditor(canEdit = true)
        val list = screen.binding.titleText as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The header holder carries the exercise's player component.
        val player = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<PlayerExerciseComponent>(R.id.player_exercise)!!
        val play = player.findViewById<View>(R.id.btn_play_exercise)!!
        play.performClick()
        // Playback starts asynchronously, so the test waits for isPlaying and the hidden play
        // button together.
        waitUntil { player.player.isPlaying && play.visibility == View.GONE }
        assertEquals(View.VISIBLE, player.playerView.visibility)
        // Releasing frees the player before the next test builds a new app.
        player.player.release()
    }
}
