/*
 * Runs the induction form from the launch activity as the seeded signed-in member and checks both
 * ways out of it. The first test answers each step by tapping its text, confirms in the form's
 * last child fragment, and expects one form answer and one assistant on the server once the
 * assistant list shows. Going back from there starts MainActivity and finishes the launch. The
 * second test marks the induction as pending so the launch opens the form itself, leaves it, and
 * expects a later launch to go straight home.
 */
package diary

import androidx.navigation.fragment.NavHostFragment
import com.proyecto.sportcentinela.R
import com.zalnerix.launch.ui.LaunchActivity
import com.Zaltalin.TgApp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences

class InductionFormScreenTest : DiaryScreens() {
    @Test
    fun theInductionFormIsAnsweredAndOpensTheInductionAssistant() {
        // The member id and token make the launch treat the session as signed in.
        LoginPreferences(RuntimeEnvironment.getApplication()).apply { setSocioId(1001); setAccessToken("token-laura") }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        settle()
        val host = launch.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // Goes straight to the form instead of through the pending flag that the second test uses.
        host.navController.navigate(R.id.inductionFragment)
        settle()
        val form = host.childFragmentManager.primaryNavigationFragment!!
        tap(form.requireView(), "Gain strength")
        tap(form.requireView(), "Next")
        tap(form.requireView(), "Once or twice a week")
        tap(form.requireView(), "Next")
        // The final question sits in a child fragment of the form, and the last one added is
        // taken.
        tap(form.childFragmentManager.fragments.last().requireView(), "Yes")
        waitUntil { host.navController.currentDestination?.id == R.id.inductionAssistantListFragment }
        assertEquals(1, server.db.getAsJsonArray("inductionFormAnswers").size())
        assertEquals(1, server.db.getAsJsonArray("inductionAssistants").size())
        // the way back from there is home, the form being sent
        launch.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aMemberWhoLeavesTheFormIsNotAskedAgain() {
        // With this flag the launch opens the form on its own, which the wait below relies on.
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("inductionPending", true)
        LoginPreferences(RuntimeEnvironment.getApplication()).apply { setSocioId(1001); setAccessToken("token-laura") }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val host = launch.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.inductionFragment }
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Leave the assistant")
        waitUntil { launch.isFinishing }
        // launched again, the app goes home
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
