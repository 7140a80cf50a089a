/*
 * Sends pushes to the app as Parse receive broadcasts and checks what the app's receiver does with
 * them: the broadcasts it sends on, which are recorded by listen, and the notifications it posts,
 * together with the intents they open. push builds the JSON payload, sends it only to the app's
 * package and idles the main looper, so the receiver has run before any assertion.
 */
package center

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.ChatLocalPreferences
import preferences.ScreenDisplay
import testing.AppTest

class PushReceiverTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Keeps every matching broadcast for the whole test, so single() asserts that exactly one has
     * arrived so far.
     */
    private val received = mutableListOf<Intent>()

    private fun listen(action: String) = app.registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            received += intent
        }
    }, IntentFilter(action))

    private fun push(type: Int, origin: String? = null) {
        // A null origin becomes JSON null, because origin?.let yields null, which the template
        // writes as null; push(2, "c-1") writes "identityOrigin":"c-1" instead.
        val data = """{"alert":{"title":"Coach Ana","body":"See you at 7"},"data":{"type":$type,"idPush":42,"identityOrigin":${origin?.let { "\"$it\"" }},"identitySender":"ana"}}"""
        app.sendBroadcast(Intent("com.parse.push.intent.RECEIVE").setPackage(app.packageName).putExtra("com.parse.Data", data))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNoticeIsBroadcastAndOpensTheHomeWithThePush() {
        listen("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
        push(7)
        assertEquals(true, received.single().getBooleanExtra("THERE_NOTIFICATIONS", false))
        // The shadow exposes the intent saved inside the notification's PendingIntent, which is
        // what a tap would start.
        val opened = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(7, opened.getIntExtra("PUSH_TYPE_KEY", 0))
        assertEquals("See you at 7", opened.getStringExtra("PUSH_MESSAGE"))
        assertEquals(42, opened.getIntExtra("PUSH_ID", 0))
    }

    @Test
    fun aChatMessageOpensItsConversationUnlessItIsOnScreen() {
        listen("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
        val chat = ChatLocalPreferences(app)
        // Marks conversation c-1 as on screen, so the first c-1 push is expected to be broadcast
        // only and to post no notification.
        chat.setScreenDisplayed(ScreenDisplay.CONVERSATION, "c-1")
        push(2, "c-1")
        assertEquals("c-1", received.single().getStringExtra("ID_NEW_MESSAGE"))
        // only the app's own listeners get the message
        assertEquals(app.packageName, received.single().`package`)
        assertTrue(notifications().isEmpty())
        push(2, "c-2")
        val opened = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals("com.zalnerix.chat.ui.activities.ConversationActivity", opened.component!!.className)
        chat.clearScreenDisplayed()
        push(2, "c-1")
        // After clearScreenDisplayed the same c-1 push does post a notification, which makes two:
        // c-2 from before and this one.
        assertEquals(2, notifications().size)
        // each notification opens its own conversation, the older one too
        assertEquals(setOf("c-1", "c-2"), notifications().map { n ->
            (shadowOf(n.contentIntent).savedIntent.getSerializableExtra("conversation") as ConversationActive).identityOrigin
        }.toSet())
    }
}
