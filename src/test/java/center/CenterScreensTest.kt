/*
 * Tests the center home inside MainActivity, along with the QR and notification screens reached
 * from it. home launches MainActivity and waits until the center fragment, nested two nav hosts
 * deep, hides its loading frame. center walks those hosts on every call, because navigation can
 * replace the fragments. Clicks that start activities are checked through started, which pops the
 * next intent Robolectric recorded, and db edits made before home change what loads. Tests that
 * leave requests in flight settle before returning, so late answers do not land in the next test.
 */
package center

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import app.center.dialogs.SelectCenterDialogFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.center.adapters.GridCenterAdapter
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.qr.ui.QrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import testing.AppTest

/** The center home as the app opens it: MainActivity's first tab. */
class CenterScreensTest : AppTest() {
    /**
     * Set by home; center and started read it, so they must run after home.
     */
    private lateinit var activity: MainActivity

    @Before
    fun signIn() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
    }

    private fun home(): MainCenterFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The loading frame going GONE marks the content as answered. While the fragments do not
        // exist yet, the ?. chain gives null and the wait goes on.
        waitUntil { center()?.binding?.frameLoading?.visibility == View.GONE }
        return center()!!
    }

    private fun center(): MainCenterFragment? {
        // The main host's primary fragment is the tab, and the center home sits in that tab's own
        // nav_host_center host.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
        val host = tab?.childFragmentManager?.findFragmentById(R.id.nav_host_center) as NavHostFragment?
        return host?.childFragmentManager?.primaryNavigationFragment as MainCenterFragment?
    }

    /**
     * The declared non-null Intent makes this fail when no activity was started.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theHomeLoadsItsContentMenuAndNotice() {
        val fragment = home()
        assertEquals(View.VISIBLE, fragment.binding.layoutContent.visibility)
        assertEquals("Pool closed", fragment.binding.tvNoticeTitle.text.toString())
        // option 99 is not in this app's allow-list
        assertEquals(7, fragment.binding.gridView.adapter.count)
    }

    @Test
    fun aMemberOfDowntownGymHasItsMenuAndContacts() {
        // Setting the member's centerId in the db before home makes the app load center 3's menu
        // and contacts.
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("centerId", "3")
        val fragment = home()
        assertEquals(View.VISIBLE, fragment.binding.layoutContent.visibility)
        assertEquals(1, fragment.binding.gridView.adapter.count)
        // Contact row 1 is the email row, and the test expects a mailto intent from it.
        fragment.binding.containerContact.getChildAt(1).performClick()
        assertEquals("mailto:downtown@sportcentinela.example", started().dataString)
    }

    @Test
    fun theMenuNamesReadInFullWithTheBadgeBesideThem() {
        val grid = home().binding.gridView
        (grid.adapter as GridCenterAdapter).run { hasNotifications.set(true); notifyDataSetChanged() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Positions 0 and 4 must each fit on one line, and 4 is also the item whose badge icon
        // must be visible.
        for (i in listOf(0, 4)) assertEquals(1, grid.getChildAt(i).findViewById<TextView>(R.id.tv_center_option_main)!!.lineCount)
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById<View>(R.id.iv_center_icon_option)!!.visibility)
    }

    @Test
    fun openedAtTheContactsTheHomeScrollsToThem() {
        home()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
            .navigate(R.id.nav_center, bundleOf("scrollToContact" to true), navOptions { popUpTo(R.id.nav_center) { inclusive = true } })
        // Any scrollY above 0 on the content's parent counts as scrolled to the contacts; a
        // missing parent reads as 0.
        waitUntil { ((center()?.binding?.layoutContent?.parent as View?)?.scrollY ?: 0) > 0 }
    }

    @Test
    fun aContactRowDialsTheCenter() {
        val rows = home().binding.containerContact
        assertEquals(7, rows.childCount) // the http:// website is left out
        // Row 0 is a phone number, so clicking it starts a dial intent.
        rows.getChildAt(0).performClick()
        assertEquals(Intent.ACTION_DIAL, started().action)
    }

    @Test
    fun theMenuOpensTheNotificationHistoryAndTheBookingUrl() {
        val fragment = home()
        val grid = fragment.binding.gridView
        // Rows are built through the adapter's getView instead of the laid-out grid, and position
        // 5 is the online booking item.
        grid.adapter.getView(5, null, grid).performClick() // "Book online"
        assertEquals("https://booking.sportcentinela.example/centro", started().dataString)
        grid.adapter.getView(4, null, grid).performClick() // "Notifications"
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The history opens in the center's own nav controller, which is read from the fragment.
        assertEquals(R.id.notification_history, fragment.navController.currentDestination!!.id)
        settle() // the history's first page lands in this test, not in the next one's start
    }

    @Test
    fun theHeaderOpensTheQrAndTheCenterSwitch() {
        val fragment = home()
        // In this header the btnBack button opens the QR screen rather than going back.
        fragment.binding.headerAssistant.headerAssistantBinding.btnBack.performClick()
        assertEquals(QrActivity::class.java.name, started().component!!.className)
        fragment.binding.headerAssistant.headerAssistantBinding.rightIcon.performClick()
        // The dialog is shown through a fragment transaction, so pending transactions are run
        // before the tag lookup.
        fragment.childFragmentManager.executePendingTransactions()
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("SELECT CENTER") as SelectCenterDialogFragment?)
    }

    @Test
    fun aCentersQrIsReadAndAccepted() {
        // The scan in this test reads this code. The finally block resets it to null so later
        // tests are not affected.
        com.journeyapps.barcodescanner.ScanContract.code = "SPORTCENTINELA-CENTER-2"
        val centers = server.db.getAsJsonArray("members")[0].asJsonObject.getAsJsonArray("centers")
        centers.remove(com.google.gson.JsonPrimitive(2)) // the seeded member has center 2 already
        try {
            val qr = Robolectric.buildActivity(QrActivity::class.java).setup().get()
            val pager = qr.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager_qr)
            // Page 1 holds the reader; idling lets ViewPager2 create its fragment before the
            // lookup.
            pager!!.currentItem = 1
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val reader = qr.supportFragmentManager.fragments.filterIsInstance<qrcode.ReadQrFragment>().single()
            reader.binding.btnScanQr.performClick()
            waitUntil { reader.childFragmentManager.findFragmentByTag("QR SUCCESS DIALOG") != null }
            // centers is a reference to the db's own array, so the member's new center shows here
            // without a reload, leaving centers 1 and 2.
            assertEquals(listOf("1", "2"), centers.map { it.asString })
        } finally {
            com.journeyapps.barcodescanner.ScanContract.code = null
        }
    }

    @Test
    fun myQrShowsOnceTheHomeHasLoaded() {
        home()
        // The QR screen is opened after home, so the configuration the QR is drawn from has
        // already loaded.
        val qr = Robolectric.buildActivity(QrActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val image = qr.findViewById<android.widget.ImageView>(R.id.iv_qr_show)
        assertNotNull(image!!.drawable)
    }

    @Test
    fun theNotificationHistoryPagesAndMarksAllRead() {
        val fragment = home()
        // A MenuOption with idOption 5 is the menu path into the notification history.
        fragment.handleMenuOption(com.zalnerix.common.entities.api.MenuOption(idOption = 5))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The history replaces the home in the center's host, so it becomes that host's primary
        // fragment.
        val history = fragment.parentFragmentManager.primaryNavigationFragment as com.zalnerix.notifications.fragments.NotificationHistoryFragment
        waitUntil { history.binding.loadingView.visibility == View.GONE }
        val list = history.binding.rvNotifications
        // A tall layout leaves room for every row, including the show-more button at the end.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewById<View>(R.id.btn_show_more_notifications)!!.performClick()
        // Only PushNotification items are counted, and 12 of them are expected after one
        // show-more.
        waitUntil { history.viewModel.items.value!!.count { it is com.zalnerix.common.entities.api.notifications.PushNotification } == 12 }
        // The first option card marks everything read. The first 12 db entries must then be read,
        // and the option must keep its mark-all-as-read label.
        list.findViewById<View>(R.id.cardview_item_option)!!.performClick()
        waitUntil { server.db.getAsJsonArray("notifications").take(12).all { it.asJsonObject["isRead"].asBoolean } }
        assertEquals(getString(R.string.txt_mark_all_as_read), list.findViewById<TextView>(R.id.tv_name_option)!!.text.toString())
    }

    private fun getString(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
