/*
 * Checks DalvoTixViewModel's premium gating against the server's db. The first test loads as a
 * member without premium, and the second adds member 1001 to the premium list before loading.
 * Categories arrive asynchronously, so load waits for them. Selecting a class is then settled and
 * judged by closeLiveData.
 */
package calendar

import com.google.gson.JsonPrimitive
import dalvotix.DalvoTixViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import testing.AppTest

class DalvoTixTest : AppTest() {
    @Before
    fun signIn() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
    }

    /**
     * Returns only after categories hold a value, so callers can read them with !!.
     */
    private fun load(): DalvoTixViewModel {
        val viewModel = GlobalContext.get().get<DalvoTixViewModel>()
        viewModel.loadVirtualClasses()
        waitUntil { viewModel.categories.value != null }
        return viewModel
    }

    @Test
    fun aMemberWithoutPremiumGetsPremiumClassesWithoutUrlAndCannotOpenThem() {
        val viewModel = load()
        val videos = viewModel.categories.value!!.flatMap { it.videos }
        assertEquals(listOf("Yoga", "Cycling"), viewModel.categories.value!!.map { it.title })
        // A free video keeps its url, while a premium one arrives without a url; selecting the
        // premium one then sets closeLiveData to true.
        assertNotNull(videos.first { it.isFree }.url)
        val premium = videos.first { !it.isFree }
        assertNull(premium.url)
        viewModel.selectVirtualClass(premium)
        settle()
        assertEquals(true, viewModel.closeLiveData.value)
    }

    @Test
    fun aPremiumMemberGetsEveryUrl() {
        // The id is added before load, so the fetch already sees the member as premium.
        server.db.getAsJsonArray("virtualClassPremiumMembers").add(JsonPrimitive(1001))
        val viewModel = load()
        val premium = viewModel.categories.value!!.flatMap { it.videos }.first { !it.isFree }
        assertNotNull(premium.url)
        viewModel.selectVirtualClass(premium)
        settle()
        // When the class can open, closeLiveData stays unset rather than becoming false.
        assertNull(viewModel.closeLiveData.value)
    }
}
