/*
 * Base class for the diary screen tests, run on a tall screen. openDiary first stores the seeded
 * member's token and runs the settings recovery against the test server, so her settings are
 * stored before MainActivity is built. It then selects the diary tab and returns the fragment
 * shown there. The activity, controller and navController fields are set by openDiary, so it must
 * run before current or any of those fields is read. The view helpers flatten a screen into a
 * list, find a shown text and click the nearest clickable view that holds it, and pollsDone seeds
 * answered polls in the server's store.
 */
package diary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import com.zalnerix.diary.ui.MainDiaryFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.di.network.SettingsApi
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import preferences.LoginPreferences
import preferences.SettingsPreferences
import repository.SettingsStore
import retrofit2.Retrofit
import testing.AppTest

/** Starts the home as the app does, signed in as the seeded member with her settings loaded, opens the diary tab, finds views by text. */
// A tall screen, so the diary's cards and a poll's questions are all laid out without scrolling.
@Config(qualifiers = "h2000dp")
abstract class DiaryScreens : AppTest() {
    protected lateinit var activity: MainActivity
    protected lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    protected lateinit var navController: NavController

    protected fun openDiary(): MainDiaryFragment {
        val context = RuntimeEnvironment.getApplication()
        val login = LoginPreferences(context).apply { setAccessToken("token-laura") }
        val api = GlobalContext.get().get<Retrofit>().create(SettingsApi::class.java)
        // runBlocking makes the recovery finish before the activity is built, so the home reads
        // stored settings on its first start.
        runBlocking { SettingsStore(context, api, SettingsPreferences(context), login).recoverUserData() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.main_diary
        settle()
        // The cast throws ClassCastException if the diary tab shows any other fragment.
        return current() as MainDiaryFragment
    }

    /**
     * The nav host's primary child is the screen on display, and the !! fails if nothing is shown
     * yet.
     */
    protected fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    protected fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun withText(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    protected fun tap(root: View, text: String) {
        // The wait lets the text appear after asynchronous loading, and the view is then looked up
        // again to get the current instance.
        waitUntil { withText(root, text) != null }
        // The matching TextView may have no listener of its own, so the chain climbs through
        // parents to the first one that has. first throws NoSuchElementException if no ancestor
        // does.
        generateSequence(withText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The member has answered the polls [ids] already. */
    protected fun pollsDone(vararg ids: Int) = ids.forEach { id ->
        server.db.getAsJsonArray("pollAnswers").add(com.google.gson.JsonObject().apply {
            addProperty("idMember", 1001)
            addProperty("idPoll", id)
        })
    }
}
