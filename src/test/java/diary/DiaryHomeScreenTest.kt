/*
 * Opens the diary home screen through the DiaryScreens helpers and checks its cards: the values
 * they show from the test server's data, where a tap on each leads, and that the list keeps its
 * scroll position. Each test calls pollsDone(1, 2, 3), edits server.db before or after openDiary
 * to shape the member's data, and waits with waitUntil, because the cards fill in asynchronously.
 * Navigation is checked through current(), navController, the bottom navigation, or the intent
 * recorded by shadowOf(activity).nextStartedActivity.
 */
package diary

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.qr.ui.QrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.annotation.Config
import diet.DietRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

class DiaryHomeScreenTest : DiaryScreens() {
    @Test
    fun theCardsShowTheMembersWeightRoutineAndDiaryAndTheShopCardOpensTheShop() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "63.8") != null }
        waitUntil { withText(root, "Strength basics") != null }
        waitUntil { withText(root, "Online nutrition check") != null }
        // a holder made again for a card already shown (the list recycled it) shows that card too
        val list = root.findViewById<RecyclerView>(R.id.rv_diary_components)!!
        val adapter = list.adapter!!
        // Finds the first adapter position whose view type is WEIGHT's value; first throws if the
        // list has no weight card.
        val weight = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == DiaryComponentEnum.WEIGHT.value }
        // A holder created and bound by hand at that position must show the weight in its own
        // views, so binding alone fills it without help from the holder already on screen.
        val again = adapter.createViewHolder(list, adapter.getItemViewType(weight))
        adapter.bindViewHolder(again, weight)
        waitUntil { views(again.itemView).any { (it as? android.widget.TextView)?.text?.toString() == "63.8" } }
        tap(root, "Show more products")
        // The shop card switches the bottom navigation to nav_shop rather than starting an
        // activity.
        assertEquals(R.id.nav_shop, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    /** Shown again (a product opened and closed, the wallet left), the cards reload where the member left the list. */
    @Test
    @Config(qualifiers = "h640dp")
    fun theDiaryKeepsItsPlaceWhenShownAgain() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_diary_components)!!
        // laura has no assistant: its card is dropped first, and the list shown again from its top
        waitUntil { list.adapter!!.itemCount == 6 }
        list.scrollToPosition(5)
        waitUntil { withText(list, "Show more products") != null }
        // the cards above it load and grow, which may push it down: the place is taken once they have
        settle()
        list.scrollToPosition(5)
        waitUntil { withText(list, "Show more products") != null }
        // The first visible position, read after the cards have settled, is the place that must
        // survive both pause/resume and the trip to the wallet and back.
        val place = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        controller.pause().resume()
        settle()
        assertEquals(place, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        waitUntil { withText(list, "Show more products") != null }
        root.findViewById<View>(R.id.iv_wallet)!!.performClick()
        settle()
        navController.popBackStack()
        settle()
        // current() is read again after popBackStack, so the list checked is the one shown now,
        // not the view captured before leaving.
        val shown = current().requireView().findViewById<RecyclerView>(R.id.rv_diary_components)!!
        waitUntil { withText(shown, "Show more products") != null }
        assertEquals(place, (shown.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun theChatCardOpensTheChatListAndBackComesToTheDiary() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "2 unread messages") != null }
        tap(root, "Chat")
        assertTrue(current() is MyChatFragment)
        // the messages read, the card counts none
        server.db.getAsJsonArray("chatMessages").forEach { it.asJsonObject.addProperty("read", true) }
        navController.popBackStack()
        settle()
        waitUntil { withText(current().requireView(), "No new messages") != null }
    }

    @Test
    fun theHeadersQrIconAndTheChatListsBackOpenTheQr() {
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        root.findViewById<View>(R.id.right_icon)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // activity started by btn_back.
        assertEquals(QrActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(root, "Chat")
        waitUntil { current().view?.findViewById<View>(R.id.btn_back) != null }
        current().requireView().findViewById<View>(R.id.btn_back)!!.performClick()
        assertEquals(QrActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberWithNoWeighingOrRoutineYetIsOfferedTheScaleAndARoutine() {
        pollsDone(1, 2, 3)
        // Removing member 1001's weighing and the first training routine leaves the member with
        // neither, which the cards answer with their offers.
        server.db.getAsJsonObject("weighings").remove("1001")
        server.db.getAsJsonArray("trainingRoutines").remove(0)
        val root = openDiary().requireView()
        waitUntil { withText(root, "Register a new weight") != null && withText(root, "Start today") != null }
    }

    @Test
    fun theDietCardOpensTheDietAndShowsItOnceAskedFor() {
        pollsDone(1, 2, 3)
        // Without a consent in dietConsents, tapping the card starts DietActivity.
        tap(openDiary().requireView(), "Start a diet")
        // without the consent, the diet sends the member on to give it and ask for a diet
        assertEquals(DietActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The consent and the diet request are made directly against the server and the
        // repository; pause().resume() then makes the diary reload and show the diet card's
        // contents.
        server.db.getAsJsonArray("dietConsents").add(1001)
        runBlocking { GlobalContext.get().get<DietRepository>().requestDiet("1990-05-21") }
        controller.pause().resume()
        waitUntil { withText(current().requireView(), "Calories eaten") != null }
    }

    @Test
    fun theAssistantCardOpensTheInductionAssistantWithItsTasks() {
        pollsDone(1, 2, 3)
        // Adding member 1001 to inductionAssistants gives the member the assistant card, whose
        // visible text "0%" is what gets tapped.
        server.db.getAsJsonArray("inductionAssistants").add(1001)
        tap(openDiary().requireView(), "0%")
        waitUntil { withText(current().requireView(), "Meet your trainer") != null }
    }

    @Test
    fun aBookedClassShowsAtTheTimeOfTheTimetable() {
        server.db.add("scheduledVideoCalls", com.google.gson.JsonArray()) // the card's first entries, before the bookings
        pollsDone(1, 2, 3)
        // The booking is added after pollsDone here but before it in the next test; both are done
        // before openDiary, so the card reads them on its first load.
        server.db.getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("""{"idSchedule": 101, "idMember": 1001}"""))
        val root = openDiary().requireView()
        // Only the time is matched, through the suffix " 18:00", so the date in front of it may be
        // anything.
        waitUntil { views(root).any { it is android.widget.TextView && it.text.endsWith(" 18:00") } }
    }

    @Test
    fun aClassWithoutInstructorIsListedAndABookedServiceOpensItsDetail() {
        server.db.add("scheduledVideoCalls", com.google.gson.JsonArray()) // the card's first entries, before the bookings
        server.db.getAsJsonArray("bookings").add(com.google.gson.JsonParser.parseString("""{"idSchedule": 103, "idMember": 1001}"""))
        pollsDone(1, 2, 3)
        val root = openDiary().requireView()
        waitUntil { withText(root, "Body Pump") != null }
        tap(root, "Personal training")
        waitUntil { withText(current().requireView(), "9001 (3 credits)") != null }
    }

    @Test
    fun aBookedAppointmentOpensItsTimeToCancel() {
        server.db.add("scheduledVideoCalls", com.google.gson.JsonArray()) // the card's first entries, before the bookings
        // the center's 10:00 slot, in UTC as the server keeps it
        val date = java.time.LocalDate.now().plusDays(2).atTime(10, 0).atZone(java.time.ZoneId.of("Europe/Madrid"))
            .withZoneSameInstant(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        server.db.getAsJsonArray("inductionAppointments").add(com.google.gson.JsonParser.parseString(
            """{"id": 701, "idMember": 1001, "idTask": 11, "date": "$date", "idStaff": 31, "idRoom": 1}"""))
        pollsDone(1, 2, 3)
        tap(openDiary().requireView(), "Meet your trainer")
        waitUntil { views(current().requireView()).any { it is android.widget.TextView && it.text.contains("Marta Ruiz · Room 1") } }
        // the message and the time to cancel say the same time, the center's
        assertEquals(2, views(current().requireView()).count { it is android.widget.TextView && it.text.contains(" 10:00") })
    }
}
