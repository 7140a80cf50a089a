/*
 * Drives DietViewModel against the server's diet data for the member the base class signs in. load
 * clears the error and diet values, asks for a day, waits for loading to end and returns the error
 * code: 403 before consent, 404 while no diet exists, null once one does. The first test goes from
 * consent to request to reading both day types' menus. The others seed the consent into the
 * server's data and check meal marking, and a center whose dietSelfService entry is false, where a
 * request lands in dietRequests instead of a diet being made.
 */
package wallet

import diet.DietViewModel
import kotlinx.coroutines.runBlocking
import listeners.DietSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DietDataTest : WalletTestBase() {
    private fun load(viewModel: DietViewModel, date: String, selection: DietSelection? = null): Int? {
        // Both values are cleared first, so values left by an earlier load can't pass for this
        // one's.
        viewModel.errorLiveData.value = null
        viewModel.dietLiveData.value = null
        viewModel.loadDiet(date, true, selection)
        waitUntil { viewModel.loadingLiveData.value == false }
        return viewModel.errorLiveData.value
    }

    @Test
    fun aDietNeedsTheConsentThenIsMadeFromTheMembersData() {
        val viewModel = DietViewModel(get(), store)
        assertEquals(403, load(viewModel, "2026-12-14"))
        runBlocking { viewModel.acceptLopd() }
        waitUntil { viewModel.lopdLiveData.value == true }
        assertEquals(404, load(viewModel, "2026-12-14"))
        assertEquals("1990-05-21", viewModel.birthdate())
        viewModel.requestDiet(viewModel.birthdate())
        waitUntil { viewModel.requestLiveData.value == true }

        // Monday is a training day: its menu shows first, and the rest day's is lighter.
        assertEquals(null, load(viewModel, "2026-12-14"))
        val monday = viewModel.dietLiveData.value!!
        assertTrue(monday.isTrainingDay)
        assertTrue(viewModel.showingTrainingDay)
        assertEquals(listOf("Breakfast", "Mid-morning", "Lunch", "Snack", "Dinner"), viewModel.dataLiveData.value!!.map { it.name })
        // The kcal total of the shown menu must match kcalsObjetive to within 2 kcal.
        assertEquals(monday.kcalsObjetive, viewModel.kcalLiveData.value!!.toDouble(), 2.0)
        // With false the other day type's menu is shown, and its total must fall below the
        // training day's target.
        viewModel.showMeals(false)
        assertTrue(viewModel.kcalLiveData.value!! < monday.kcalsObjetive)
        assertEquals("Lentils with vegetables and a salad", viewModel.dataLiveData.value!![2].description)
        assertFalse(monday.trainingDay[0].observation.isNullOrEmpty())
        // Tuesday is a rest day, shown with the training day's menu when that one is asked for.
        assertEquals(null, load(viewModel, "2026-12-15", DietSelection(0, true)))
        assertFalse(viewModel.dietLiveData.value!!.isTrainingDay)
        assertTrue(viewModel.showingTrainingDay)
    }

    @Test
    fun aMealEatenCountsItsKcalUntilItIsUnmarked() {
        // Adding the member id to dietConsents skips the consent step.
        server.db.getAsJsonArray("dietConsents").add(1001)
        val viewModel = DietViewModel(get(), store)
        viewModel.requestDiet("1990-05-21")
        waitUntil { viewModel.requestLiveData.value == true }
        load(viewModel, "2026-12-16")
        val lunch = viewModel.dataLiveData.value!![2]
        viewModel.toggleMeal(2, true)
        waitUntil { viewModel.mealsLiveData.value == true }
        load(viewModel, "2026-12-16")
        // Read from a fresh load, so kcalsCompleted reflects what the server stored; a delta of
        // 0.0 demands exactly the meal's calorias.
        assertEquals(lunch.calorias.toDouble(), viewModel.dietLiveData.value!!.kcalsCompleted, 0.0)
        assertTrue(viewModel.dataLiveData.value!![2].validated)
        // Cleared so the wait below sees this update's result and not the earlier toggle's.
        viewModel.mealsLiveData.value = null
        viewModel.updateMealProgress(2, false, true)
        waitUntil { viewModel.mealsLiveData.value == true }
        load(viewModel, "2026-12-16")
        assertEquals(0.0, viewModel.dietLiveData.value!!.kcalsCompleted, 0.0)
    }

    @Test
    fun withoutSelfServiceTheDietIsLeftForTheNutritionist() {
        server.db.getAsJsonArray("dietConsents").add(1001)
        server.db.getAsJsonObject("dietSelfService").addProperty("1", false)
        val viewModel = DietViewModel(get(), store)
        viewModel.requestDiet("1990-05-21")
        waitUntil { viewModel.requestLiveData.value == false }
        assertEquals(1, server.db.getAsJsonArray("dietRequests").size())
        assertEquals(404, load(viewModel, "2026-12-16"))
    }
}
