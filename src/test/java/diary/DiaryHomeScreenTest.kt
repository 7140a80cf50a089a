package diary

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Test

class DiaryHomeScreenTest : DiaryScreens() {
    @Test
    fun theCardsShowTheMembersWeightRoutineAndDiaryAndTheShopCardOpensTheShop() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "63.8") != null }
        waitUntil { withText(root, "Strength basics") != null }
        waitUntil { withText(root, "Online nutrition check") != null }
        tap(root, "Show more products")
        assertEquals(R.id.nav_shop, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }
}
