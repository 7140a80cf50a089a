/*
 * Drives the diet screens the way the app reaches them: through MainActivity's nav_to_diet, and
 * through DietActivity built from an intent. Robolectric only records activities that are asked to
 * start, so the first test builds DietActivity itself from the recorded intent and goes through
 * consent and generation there. The second starts DietActivity on generation directly, for a
 * center whose dietSelfService entry is false, and expects a request dialog instead of a diet. The
 * third requests a diet first, so the main navigation lands on DietFragment with its menus.
 */
package wallet

import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import diet.DietRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The diet as nav_to_diet opens it (the diary's diet card), and asking for one. */
// A phone's height: below the day's summary and tabs, the meals' list gets room to lay out.
@Config(qualifiers = "h800dp")
class DietScreensTest : WalletTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun settings() {
        // JUnit runs the base class's @Before first, so this factory hands out a store that signIn
        // has already loaded.
        loadKoinModules(module { factory { store } })
    }

    /**
     * Needs openDiet to have built the activity; before that, activity is not initialised.
     */
    private fun mainHost() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    private fun openDiet() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mainHost().navController.navigate(R.id.nav_to_diet)
    }

    /**
     * Null until DietFragment is the primary navigation fragment of the main host.
     */
    private fun diet() = mainHost().childFragmentManager.primaryNavigationFragment as? DietFragment

    @Test
    fun withoutADietTheMemberConsentsAndAsksForOne() {
        openDiet()
        // With no diet yet, opening the diet ends in a start request for DietActivity; the wait
        // covers the asynchronous check.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(DietActivity::class.java.name, request.component!!.className)
        assertTrue(request.getBooleanExtra("lopd", false))

        // Built from the recorded intent so that it carries the same lopd extra.
        val dietActivity = Robolectric.buildActivity(DietActivity::class.java, request).setup().get()
        fun shown() = (dietActivity.supportFragmentManager.findFragmentById(R.id.nav_host_diet) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        (shown() as DietLOPDFragment).binding.btnDietLopdAccept.performClick()
        // Accepting the consent moves the diet navigation on to GenerateDietFragment, which shows
        // the member's birthdate.
        waitUntil { shown() is GenerateDietFragment }
        val generate = shown() as GenerateDietFragment
        assertEquals("1990-05-21", generate.binding.tvBirthdate.text.toString())
        generate.binding.btnGenerateDiet.performClick()
        // Generating finishes DietActivity, and the server's diets object then holds one entry.
        waitUntil { dietActivity.isFinishing }
        assertEquals(1, server.db.getAsJsonObject("diets").size())
    }

    @Test
    fun aCenterThatPreparesTheDietSaysItWasAskedFor() {
        server.db.getAsJsonObject("dietSelfService").addProperty("1", false)
        server.db.getAsJsonArray("dietConsents").add(1001)
        // With lopd false, DietActivity opens straight on GenerateDietFragment, as the cast below
        // requires.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DietActivity::class.java).putExtra("lopd", false)
        val dietActivity = Robolectric.buildActivity(DietActivity::class.java, intent).setup().get()
        val generate = (dietActivity.supportFragmentManager.findFragmentById(R.id.nav_host_diet) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GenerateDietFragment
        generate.binding.btnGenerateDiet.performClick()
        // Waits until the dialog's view exists, because the button below is looked up in it.
        waitUntil { generate.childFragmentManager.findFragmentByTag("DIET_REQUESTED_DIALOG")?.view != null }
        // Clicking btn_info must finish the activity at once, and the server keeps one entry in
        // dietRequests instead of a diet.
        generate.childFragmentManager.findFragmentByTag("DIET_REQUESTED_DIALOG")!!.requireView().findViewById<android.view.View>(R.id.btn_info)!!.performClick()
        assertTrue(dietActivity.isFinishing)
        assertEquals(1, server.db.getAsJsonArray("dietRequests").size())
    }

    @Test
    fun theDayShowsItsMenusAndAMealEatenCountsItsKcal() {
        server.db.getAsJsonArray("dietConsents").add(1001)
        // The diet exists before the screen opens, so openDiet lands on DietFragment rather than
        // starting DietActivity.
        runBlocking { get<DietRepository>().requestDiet("1990-05-21") }
        openDiet()
        waitUntil { diet()?.binding?.rvDietList?.adapter?.itemCount == 5 }
        // settle lets the list lay out, so a view holder exists for position 0.
        settle()
        val fragment = diet()!!
        val summary = fragment.binding.componentResumeDiet
        assertEquals("0 kcal", summary.tvDietInfoKcalConsumed.text.toString())

        // Marking the first meal eaten changes the consumed total to that meal's calorias.
        fragment.binding.rvDietList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { summary.tvDietInfoKcalConsumed.text.toString() != "0 kcal" }
        assertEquals(fragment.viewModel.dataLiveData.value!![0].calorias.toString() + " kcal", summary.tvDietInfoKcalConsumed.text.toString())

        val training = fragment.binding.tvDietMenuKcal.text.toString()
        // Selects the tab of the day type that is not showing (1 when the training day is shown, 0
        // otherwise); the menu's kcal text must then change.
        fragment.binding.tabLayoutMainDiet.getTabAt(if (fragment.viewModel.showingTrainingDay) 1 else 0)!!.select()
        assertTrue(training != fragment.binding.tvDietMenuKcal.text.toString())

        fragment.binding.btnDietObservations.performClick()
        settle()
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("INFO_PERMISSION_DIALOG"))
    }
}
