/*
 * Drives the wallet's view models, in both their Compose and LiveData forms, against the server's
 * data. Each model is built from Koin, with the member signed in by the base class. The credits
 * test edits the server's data before any model exists, then removes the subscription before
 * building the LiveData model. The points test reads the points and the partner app, then removes
 * an externalApps entry and expects requestSchema to post an error.
 */
package wallet

import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.loyalty2.ExternalAppsViewModel
import ui.loyalty2.LoyaltyComposeViewModel
import ui.loyalty2.PlansCreditsComposeViewModel
import ui.loyalty2.PlansCreditsViewModel

class WalletDataTest : WalletTestBase() {

    @Test
    fun theWalletShowsTheCreditsLeftAndTheActivePlan() {
        server.db.getAsJsonObject("memberCredits").addProperty("1001", 7)
        // at Centro Sur, her plan being Centro Norte's
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("centerId", "2")
        val compose = PlansCreditsComposeViewModel(get(), get(), get())
        // Waits until loading has ended and credits has left its "--" placeholder.
        waitUntil { !compose.state.value.loading && compose.state.value.credits != "--" }
        assertEquals("7", compose.state.value.credits)
        assertEquals("Premium plan", compose.state.value.listSubscription.single().title)
        assertEquals("Every class, and the app's premium services", compose.state.value.listSubscription.single().subtitle)
        // The selected center stays "1" from the preferences, even though the member record now
        // says "2".
        assertEquals("1001" to "1", compose.loginRepository.currentValue() to compose.centersRepository.currentValue())

        server.db.getAsJsonArray("walletSubscriptions").remove(0)
        val views = PlansCreditsViewModel(get(), get(), get())
        // An active observer is attached before loading, since LiveData derived with map or a
        // mediator updates only while observed.
        views.balance.observeForever { }
        views.getWalletInfo()
        waitUntil { views.walletData.value != null }
        assertEquals(null, views.walletData.value!!.subscription.subscriptionMember)
        assertEquals(7, views.balance.value)
    }

    @Test
    fun thePointsAndThePartnerAppThatRedeemsThem() {
        val compose = LoyaltyComposeViewModel(get(), get())
        waitUntil { compose.uiStateFlow.value.points == "1250" && !compose.uiStateFlow.value.loading }
        var opened: ExternalApp? = null
        compose.requestExternalApp { opened = it }
        waitUntil { opened != null }
        assertEquals(ExternalApp("token-laura", "loyalty-key-1", "com.example.loyaltyapp"), opened)

        val views = ExternalAppsViewModel(get(), get(), get())
        views.loadPoints()
        waitUntil { views.pointsLive.value != null }
        assertEquals(1250, views.pointsLive.value)
        // Removing the second externalApps entry must leave no partner app for loyalty, so
        // requestSchema posts that message.
        server.db.getAsJsonArray("externalApps").remove(1)
        views.errorMessage.observeForever { }
        runBlocking { views.requestSchema() }
        waitUntil { views.errorMessage.value != null }
        assertEquals("no partner app loyalty", views.errorMessage.value)
    }
}
