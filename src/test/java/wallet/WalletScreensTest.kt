/*
 * Drives the wallet screens from MainActivity's center tab: the wallet opens from the home
 * header's wallet icon, and the balance and points screens open from the wallet. shown looks two
 * navigation levels down, through the main host's current tab and that tab's nav_host_center. It
 * returns the current fragment if it has the requested type and null otherwise, so waits can poll
 * it. wallet builds a fresh activity and waits for the home to finish loading and then for the
 * wallet content to show; each test starts from there.
 */
package wallet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.qr.ui.QrActivity
import loyaltyui.LoyaltyScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The wallet as the center home's header opens it, with its balance and points screens. */
class WalletScreensTest : WalletTestBase() {
    private lateinit var activity: MainActivity

    /**
     * Because T is reified, the as? cast is checked at run time, so a different fragment gives
     * null instead of an exception.
     */
    private inline fun <reified T : Fragment> shown(): T? {
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
        val host = tab?.childFragmentManager?.findFragmentById(R.id.nav_host_center) as NavHostFragment?
        return host?.childFragmentManager?.primaryNavigationFragment as? T
    }

    private fun wallet(): WalletFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { shown<MainCenterFragment>()?.binding?.frameLoading?.visibility == View.GONE }
        shown<MainCenterFragment>()!!.binding.headerAssistant.headerAssistantBinding.walletIcon.performClick()
        waitUntil { shown<WalletFragment>()?.binding?.frameContent?.visibility == View.VISIBLE }
        return shown()!!
    }

    @Test
    fun theWalletShowsTheCreditsAndThePlanAndOpensTheQr() {
        val fragment = wallet()
        assertEquals("3", (fragment.binding.creditsText as TextView).text.toString())
        assertEquals(1, (fragment.binding.recyclerSubscriptions as RecyclerView).adapter!!.itemCount)
        fragment.binding.toolbar.toolbarBinding.primaryButton.performClick()
        // Read without waiting, so the click itself must have requested QrActivity.
        assertEquals(QrActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBalanceShowsTheCreditsLeft() {
        wallet().binding.balanceButton.performClick()
        waitUntil { shown<BalanceFragment>()?.binding?.frameContent?.visibility == View.VISIBLE }
        assertEquals("3", shown<BalanceFragment>()!!.binding.valueText.text.toString())
    }

    @Test
    fun thePointsAreRedeemedInThePartnerApp() {
        wallet().binding.pointsButton.performClick()
        waitUntil { shown<LoyaltyScreenFragment>()?.binding?.tvLoyaltyPoints?.text?.toString() == "1250" }
        shown<LoyaltyScreenFragment>()!!.binding.btnLoyaltyRedeem.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Robolectric has the partner app's package not installed, so redeeming falls back to the
        // market link for that package.
        assertEquals("market://details?id=com.example.loyaltyapp", shadowOf(activity).nextStartedActivity.dataString)
    }
}
