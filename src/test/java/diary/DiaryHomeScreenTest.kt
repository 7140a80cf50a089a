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

    @Test
    fun aClassWithoutInstructorIsListedAndABookedServiceOpensItsDetail() {
        server.db.getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("""{"idSchedule": 103, "idMember": 1001}"""))
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "Body Pump") != null }
        tap(root, "Personal training")
        waitUntil { withText(current().requireView(), "9001 (3 credits)") != null }
    }

    @Test
    fun aBookedAppointmentOpensItsTimeToCancel() {
        val date = java.time.LocalDate.now().plusDays(2).toString() + "T10:00:00"
        server.db.getAsJsonArray("inductionAppointments").add(com.google.gson.JsonParser.parseString(
            """{"id": 701, "idMember": 1001, "idTask": 11, "date": "$date", "idStaff": 31, "idRoom": 1}"""))
        pollsDone(1, 2, 3)
        tap(openDiary().requireView(), "Meet your trainer")
        waitUntil { views(current().requireView()).any { it is android.widget.TextView && it.text.contains("Marta Ruiz · Room 1") } }
    }
}
