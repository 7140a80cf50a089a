package diary

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.diet.ui.activities.DietActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test

class DiaryHomeScreenTest : DiaryScreens() {
    @Test
    fun theCardsShowTheMembersWeightRoutineAndDiaryAndTheShopCardOpensTheShop() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "63.8") != null }
        waitUntil { withText(root, "Strength basics") != null }
        waitUntil { withText(root, "Personal training") != null }
        tap(root, "Show more products")
        assertEquals(R.id.nav_shop, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun theChatCardOpensTheChatListAndBackComesToTheDiary() {
        pollsDone(1, 2, 3)
        tap(openDiary().requireView(), "Chat")
        assertTrue(current() is MyChatFragment)
        navController.popBackStack()
        settle()
        waitUntil { withText(current().requireView(), "Personal training") != null }
    }

    @Test
    fun theDietCardOpensTheDiet() {
        pollsDone(1, 2, 3)
        tap(openDiary().requireView(), "Start a diet")
        // without the consent, the diet sends the member on to give it and ask for a diet
        assertEquals(DietActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAssistantCardOpensTheInductionAssistantWithItsTasks() {
        pollsDone(1, 2, 3)
        server.db.getAsJsonArray("inductionAssistants").add(1001)
        tap(openDiary().requireView(), "0%")
        waitUntil { withText(current().requireView(), "Meet your trainer") != null }
    }

    @Test
    fun bookedClassesShowAtTheTimesOfTheTimetable() {
        pollsDone(1, 2, 3)
        // Spinning at 18:00, and Body Pump at 20:00, which has no instructor
        for (id in listOf(101, 103)) server.db.getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("""{"idSchedule": $id, "idMember": 1001}"""))
        val root = openDiary().requireView()
        for (time in listOf(" 18:00", " 20:00")) waitUntil { views(root).any { it is android.widget.TextView && it.text.endsWith(time) } }
    }
}
