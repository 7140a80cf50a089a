/*
 * Drives the self-training activity under Robolectric from its template list through the session
 * list and the confirmation dialog, then checks the routine written to the server's data, the
 * screen the main activity opens next, the repository's exercise data and the objective filter.
 * Each test signs in with CalendarScreens.signIn first. Lists and fragments load asynchronously,
 * so every view read is preceded by waitUntil or settle.
 */
package calendar

import android.view.View
import android.widget.TextView
import app.obsalin.ui.FilterHeaderViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.training.obsalin.SelfTrainingActivity
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment
import com.zalnerix.common.entities.api.obsalin.Template
import confirm.ConfirmationDialog
import kotlinx.coroutines.runBlocking
import obsalin.ObsaLinRepository
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class SelfTrainingScreenTest : AppTest() {
    @Test
    fun aStartedTemplateBecomesTheRoutine() {
        CalendarScreens.signIn()
        // as nav_to_self_training starts it from the center
        val activity = Robolectric.buildActivity(SelfTrainingActivity::class.java).setup().get()
        val home = CalendarScreens.shown(activity) as ObsaLinFragment
        waitUntil { home.adapter != null }
        // the header and the three objectives (Flexibility's row, without templates, stays hidden)
        assertEquals(4, home.adapter!!.itemCount)
        // The template is chosen by calling onTemplateSelected directly rather than tapping a row;
        // its name is the one later asserted as the stored routine's nameWorkout.
        home.onTemplateSelected(Template(302, 2, "Full body strength"))
        settle()
        val sessions = CalendarScreens.shown(activity) as ObsaLinSessionListFragment
        waitUntil { sessions.binding.recyclerView.adapter != null }
        sessions.binding.btnStart.performClick()
        settle()
        // The cast fails the test if another fragment holds this tag; accepting dismisses the
        // dialog and then calls its listener, which here leads to the activity finishing.
        val confirm = sessions.childFragmentManager.findFragmentByTag("CONFIRM_DIALOG_TAG") as ConfirmationDialog
        confirm.view!!.findViewById<View>(com.proyecto.sportcentinela.R.id.btn_accept)!!.performClick()
        waitUntil { activity.isFinishing }
        // first throws if no routine for member 1001 was stored, so a missing write fails here
        // rather than at the name check.
        val routine = server.db.getAsJsonArray("trainingRoutines").map { it.asJsonObject }.first { it["memberId"].asInt == 1001 }
        assertEquals("Full body strength", routine["nameWorkout"].asString)
        // the home opens again at the routine's sessions
        val main = Robolectric.buildActivity(com.Zaltalin.TgApp.MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(com.proyecto.sportcentinela.R.id.main_nav_host) as androidx.navigation.fragment.NavHostFragment
        assertEquals(com.proyecto.sportcentinela.R.id.sessionsTrainingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aConfirmationRecreatedWithItsScreenAsksOnceWithItsTexts() {
        CalendarScreens.signIn()
        val controller = Robolectric.buildActivity(SelfTrainingActivity::class.java).setup()
        val home = CalendarScreens.shown(controller.get()) as ObsaLinFragment
        waitUntil { home.adapter != null }
        home.onTemplateSelected(Template(302, 2, "Full body strength"))
        settle()
        val sessions = CalendarScreens.shown(controller.get()) as ObsaLinSessionListFragment
        waitUntil { sessions.binding.recyclerView.adapter != null }
        sessions.binding.btnStart.performClick()
        settle()
        // recreate rebuilds the activity and its fragments, including the open ConfirmationDialog,
        // which comes back without its listener or texts.
        controller.recreate()
        settle()
        // the screen asks again, with its texts; the recreated copy, which lost them, has closed
        val shown = CalendarScreens.shown(controller.get())!!.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>()
        assertEquals("Are you sure?", shown.single().requireView().findViewById<TextView>(com.proyecto.sportcentinela.R.id.dialog_title)!!.text.toString())
    }

    @Test
    fun everyTemplatesExerciseListsTheSeriesItAnnounces() {
        CalendarScreens.signIn()
        val repository = GlobalContext.get().get<ObsaLinRepository>()
        runBlocking {
            // runBlocking runs the repository calls, and the loops visit every session of every
            // template returned.
            for (template in repository.getTemplates().templates) for (session in repository.getSessions(template.id).sessions) {
                for (exercise in repository.getExercises(template.id, session.numberSession)) {
                    // The exercise's name is the failure message, and numberSerie is compared with
                    // the count of memberWorkoutDetails that getExercise returns for the same id.
                    assertEquals("${exercise.exercise}", exercise.numberSerie, repository.getExercise(exercise.id).memberWorkoutDetails.size)
                }
            }
        }
    }

    @Test
    fun theFilterShowsAnObjectivesTemplates() {
        CalendarScreens.signIn()
        val activity = Robolectric.buildActivity(SelfTrainingActivity::class.java).setup().get()
        val home = CalendarScreens.shown(activity) as ObsaLinFragment
        // The header is bound asynchronously, so the holder at position 0 is awaited before it is
        // cast to FilterHeaderViewHolder.
        waitUntil { home.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        (home.binding.recyclerView.findViewHolderForAdapterPosition(0) as FilterHeaderViewHolder).binding.btnFilterTrainingPlan.cardView.performClick()
        settle()
        // all routines, Lose weight, Gain strength
        val sheet = home.childFragmentManager.findFragmentByTag("BottomSheetFragmentTag")!!.requireView()
        // Child 2 of ll_sheet_items is the third entry in the order given above, so this selects
        // Gain strength.
        sheet.findViewById<android.widget.LinearLayout>(com.proyecto.sportcentinela.R.id.ll_sheet_items)!!.getChildAt(2).performClick()
        waitUntil { home.adapter!!.filtered }
        assertEquals(listOf("Full body strength", "Upper body"), home.adapter!!.items.map { it.first.description })
    }
}
