/*
 * Opens a centre questionnaire from the home, answers it, and checks that one answer set reaches
 * the server. It then checks that the list offers Show answers. The centre tab holds its own
 * NavHostFragment, so navigation goes through that nested host. shown is read again before each
 * tap because a tap can replace the fragment on display.
 */
package diary

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences

class QuestionnaireScreenTest : DiaryScreens() {
    @Test
    fun aQuestionnaireOfTheCenterIsAnsweredAndShowsItsAnswers() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val center = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // single fails if the centre tab holds no nested host, or more than one.
        val host = center.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.navController.navigate(R.id.nav_to_questionnaries)
        settle()
        fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
        tap(shown().requireView(), "Satisfaction survey")
        tap(shown().requireView(), "Yes")
        tap(shown().requireView(), "Send")
        waitUntil { host.navController.currentDestination?.id == R.id.select_questionnaires }
        assertEquals(1, server.db.getAsJsonArray("questionnaireAnswers").size())
        waitUntil { withText(shown().requireView(), "Show answers") != null }
    }
}
