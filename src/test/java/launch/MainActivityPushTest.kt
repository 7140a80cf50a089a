/*
 * Starts MainActivity signed in, with a selected centre and push extras, as an opened notification
 * would, and checks how the push type is handled. With type 7 the centre tab's nested host moves
 * to the notification history. The push with id 9 is then marked read on the server, and the
 * history shows its message in a dialog tagged PUSH_DIALOG. With type 2 the view model keeps
 * neither a renewal push nor its id.
 */
package launch

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.notifications.fragments.NotificationHistoryFragment
import dialogs.InfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import testing.AppTest

class MainActivityPushTest : AppTest() {
    private fun open(type: Int): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        LoginPreferences(app).apply { setSocioId(1001); setAccessToken("token-laura") }
        SelectedCenterPreferences(app).setCenterId("1")
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("PUSH_TYPE_KEY", type)
            .putExtra("PUSH_MESSAGE", "Tomorrow's class moves to room 2.")
            .putExtra("PUSH_ID", 9)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun centerHost(activity: MainActivity): NavHostFragment? {
        // Each step is null-safe, so this returns null while the tab or its nested host is not
        // there yet and can be polled early.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
        return tab?.childFragmentManager?.findFragmentById(R.id.nav_host_center) as NavHostFragment?
    }

    @Test
    fun aRenewalPushOpensTheNotificationHistoryOnThatPush() {
        val activity = open(7)
        waitUntil { centerHost(activity)?.navController?.currentDestination?.id == R.id.notification_history }
        val history = centerHost(activity)!!.childFragmentManager.primaryNavigationFragment as NotificationHistoryFragment
        // The record is matched on idPush 9 and must have isRead true. Waiting covers the mark
        // arriving after the screen opens.
        waitUntil { server.db.getAsJsonArray("notifications").any { it.asJsonObject["idPush"].asInt == 9 && it.asJsonObject["isRead"].asBoolean } }
        val dialog = history.childFragmentManager.findFragmentByTag("PUSH_DIALOG") as InfoDialogFragment
        assertEquals("Tomorrow's class moves to room 2.", dialog.args!!.subtitle)
    }

    @Test
    fun anotherPushTypeIsNotARenewal() {
        // Read straight after setup, with no wait, so both values must stay null from the start.
        val viewModel = open(2).viewModel
        assertNull(viewModel.renewalPush.value)
        assertNull(viewModel.idPushRenewal.value)
    }
}
