/*
 * Drives ExternalActivityViewModel against the fake server. It loads the current activity and
 * configuration, fetches a service's staff task with its optional transaction, and cancels it
 * once. After that, both a second cancel and a new fetch fail.
 */
package booking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import com.zalnerix.externalactivities.data.Resource
import preferences.LoginPreferences
import testing.AppTest
import viewmodel.ExternalActivityViewModel

class ExternalActivityViewModelTest : AppTest() {
    private lateinit var viewModel: ExternalActivityViewModel

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        LoginPreferences(app).setAccessToken("token-laura")
        // The second constructor argument is resolved from the running Koin context.
        viewModel = ExternalActivityViewModel(app, GlobalContext.get().get())
    }

    @Test
    fun aServiceShowsItsCreditsOnceAndIsCancelledOnce() {
        waitUntil { viewModel.currentActivity.value != null }
        assertEquals("Europe/Madrid", viewModel.config().zoneIana)
        viewModel.staffTask(501)
        waitUntil { viewModel.service.value?.status == Resource.Status.SUCCESS }
        assertEquals("Personal training", viewModel.service.value!!.data!!.name)
        // consumeOptionalTransaction hands out the transaction once and returns null after that.
        assertEquals(9001, viewModel.consumeOptionalTransaction()!!.idTransaction)
        assertNull(viewModel.consumeOptionalTransaction())

        viewModel.cancelActivity(77, 3, 501)
        waitUntil { viewModel.cancelResult.value != null }
        assertTrue(viewModel.cancelResult.value!!.result)
        // After the cancel, member 1001's credits on the server are 5.
        assertEquals(5, server.db.getAsJsonObject("memberCredits")["1001"].asInt)
        // Cleared so that the next wait sees only the answer to the second cancel.
        viewModel.cancelResult.value = null
        viewModel.cancelActivity(77, 3, 501)
        waitUntil { viewModel.cancelResult.value != null }
        assertFalse(viewModel.cancelResult.value!!.result)
        viewModel.staffTask(501)
        waitUntil { viewModel.service.value?.status == Resource.Status.ERROR }
    }
}
