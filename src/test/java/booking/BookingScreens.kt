/*
 * Base class for the booking screen tests. openHome stores a member's access token, starts
 * MainActivity through Robolectric and keeps its NavController. The helpers find the current
 * fragment and walk the view tree to find and tap views by their text; each tap waits for the text
 * and then settles.
 */
package booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import testing.AppTest

/** Starts the home as the app does, signed in as the seeded member, and finds views by their text. */
abstract class BookingScreens : AppTest() {
    protected lateinit var activity: MainActivity
    protected lateinit var navController: NavController

    protected fun openHome() {
        // The token has to be stored before the activity starts, so that the home opens signed in.
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
    }

    /** The home's timetable, on tomorrow's classes; its root view. */
    protected fun openTomorrowsTimetable(): View {
        openHome()
        navController.navigate(R.id.nav_to_timetable_booking)
        settle()
        val root = current().requireView()
        // Taps the day cell labelled with tomorrow's day of the month.
        tap(root, java.time.LocalDate.now().plusDays(1).dayOfMonth.toString())
        return root
    }

    /**
     * The primary navigation fragment of the main nav host is the screen currently shown.
     */
    protected fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Depth-first list of root and all its descendants, with root first.
     */
    protected fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun withText(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    protected fun tap(root: View, text: String) {
        waitUntil { withText(root, text) != null }
        // Clicks the nearest view that has a click listener, going up from the text through its
        // parents; first throws if none of them has one.
        generateSequence(withText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }
}
