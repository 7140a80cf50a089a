/*
 * Opens the chat's screens under Robolectric with a signed-in member and works them as a user
 * would. The flows covered are the chat list reached from the home by broadcast, choosing a
 * professional, a conversation that sends a message, one-to-one and group calls, and a scheduled
 * call that is joined and then cancelled. open starts an activity with the given extras through
 * its whole setup, and shown finds the fragment that a NavHostFragment displays, so the tests
 * reach that fragment's view model and bindings. Results are read from the activities Robolectric
 * records as started, from the views, and from the server's stored data.
 */
package chat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ProfessionalsHeaderViewHolder
import chatclient.ConnectionState
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import testing.AppTest
import utils.DateFormatter
import videocall.GroupCallViewModel

/** The chat's screens as the app opens them: the chat list from the home, the others as activities. */
class ChatScreensTest : AppTest() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Both the token and member id 1001 are stored; the conversation ids in these tests are
        // built on that id.
        LoginPreferences(app).apply {
            setAccessToken("token-laura")
            setSocioId(1001)
        }
    }

    /**
     * The primary navigation fragment of the nav host is the destination on screen; the cast
     * throws if the host is not a NavHostFragment.
     */
    private fun shown(activity: FragmentActivity, host: Int = R.id.fragment_navHost): Fragment? =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * bundleOf turns the pairs into the intent's extras, and setup takes the activity through
     * create, start and resume until it is visible.
     */
    private fun <T : FragmentActivity> open(type: Class<T>, vararg extras: Pair<String, Any?>): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtras(bundleOf(*extras))).setup().get()

    @Test
    fun theDiaryCardOpensTheChatListWhoseKindsOpenTheirProfessionals() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        // This broadcast makes the home navigate to the chat list in its main nav host.
        app.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
        // The adapter is only set once the list's data has loaded, so the row counts below are
        // stable.
        waitUntil { (shown(home, R.id.main_nav_host) as? MyChatFragment)?.chatAdapter != null }
        val list = home.findViewById<RecyclerView>(R.id.rv_my_chat)
        assertEquals(4, list!!.adapter!!.itemCount) // header, two conversations, the add row
        (list!!.findViewHolderForAdapterPosition(0) as ProfessionalsHeaderViewHolder).binding.tabsMyChat.getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, list!!.adapter!!.itemCount) // header and the two kinds
        // Position 2 is the second kind, and its category is carried to the next activity as an
        // extra.
        list!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ProfessionalForNewChatActivity::class.java.name, started.component!!.className)
        assertEquals("Personal training", (started.getSerializableExtra("category") as ProfessionalCategory).name)
        // back from a conversation (another activity) the list shows it read
        server.db.getAsJsonArray("chatMessages").forEach { it.asJsonObject.addProperty("read", true) }
        // Pausing and resuming the home stands for coming back from another activity, and this
        // reloads the list.
        controller.pause().resume()
        waitUntil { (shown(home, R.id.main_nav_host) as MyChatFragment).chatAdapter!!.conversationsActive[0].unreadMessages == 0 }
    }

    @Test
    fun choosingAProfessionalOpensTheConversationWithThem() {
        // The category holds one professional, which the click at position 1 reaches.
        val staff = listOf(ProfessionalForNewChat(302, 1, "Carlos Gil", "Personal training", ""))
        val activity = open(ProfessionalForNewChatActivity::class.java, "category" to ProfessionalCategory(2, "Personal training", "", staff))
        val list = activity.findViewById<RecyclerView>(R.id.rv_professionals_for_new_chat)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_professional_to_conversation_icon)!!.performClick()
        // The activity closes itself once the conversation is started, so the wait uses that as
        // its signal.
        waitUntil { activity.isFinishing }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, started.component!!.className)
        assertEquals("CH1001-302", (started.getSerializableExtra("conversation") as ConversationActive).idConversation)
    }

    @Test
    fun aConversationShowsItsMessagesAndSendsOne() {
        val conversation = ConversationActive("Ana Ruiz", null, null, true, null, "CH1001-301", "CH1001-301", "staff-301", 0, false)
        // The server waits while the message is sent: the hub is still connecting then.
        val fragment = synchronized(server) {
            val activity = open(ConversationActivity::class.java, "conversation" to conversation, "staffcategory" to null)
            // Waits until some thread is inside a method named signedIn, which shows the
            // connection has started before the message is typed and sent.
            waitUntil { Thread.getAllStackTraces().values.any { trace -> trace.any { it.methodName == "signedIn" } } }
            (shown(activity) as ConversationFragment).apply {
                componentBinding.bottombarConversationSendMessage.binding.editTextComponent.setText("See you on Monday")
                componentBinding.bottombarConversationSendMessage.binding.imageSendMessage.performClick()
            }
        }
        // sent: in the list, and the field emptied once the send is answered (which may come after the hub's echo)
        waitUntil {
            // Expects 21 items, the first page of 20 messages plus the one sent, together with a
            // connected hub and an emptied field.
            fragment.adapter?.itemCount == 21 && fragment.conversationViewModel.chatManager.state() == ConnectionState.CONNECTED &&
                fragment.componentBinding.bottombarConversationSendMessage.binding.editTextComponent.text.toString() == ""
        }
    }

    @Test
    fun aCallTurnsTheCameraOffAndHangsUp() {
        // isOneToOne true leads to VideoCallFragment; the next test passes false and gets the
        // group fragment.
        val activity = open(VideoCallActivity::class.java, "roomToken" to "room:RM301:member-1001", "roomId" to "RM301", "isOneToOne" to true)
        val fragment = shown(activity) as VideoCallFragment
        waitUntil { fragment.viewModel.connected.value == true }
        val camera = activity.findViewById<ImageView>(R.id.btn_video_call_camera)
        // The camera button turns local video off, which videoEnabled reflects at once.
        camera!!.performClick()
        assertEquals(false, fragment.viewModel.videoEnabled.value)
        activity.findViewById<View>(R.id.btn_video_call_hang_up)!!.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aGroupCallShowsTheProfessionalAndIsLeft() {
        val activity = open(VideoCallActivity::class.java, "roomToken" to "room:SV601:member-1001", "roomId" to "SV601", "isOneToOne" to false)
        // Waits for the group fragment to be the one shown before casting to it.
        waitUntil { shown(activity) is VideoCallGroupFragment }
        val fragment = shown(activity) as VideoCallGroupFragment
        // With the professional's track in the main position, both the loading view and the
        // no-participants notice are hidden.
        waitUntil { fragment.viewModel.trackEvent.value?.position == GroupCallViewModel.Position.MAIN }
        assertEquals(View.GONE, fragment.binding.loadingLayout.visibility)
        assertEquals(View.GONE, fragment.binding.tvNoParticipants.visibility)
        fragment.binding.btnGroupCallLeave.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aScheduledCallIsJoinedOnceOpenOrCancelled() {
        // The call's date is now, so the call is already open and can be joined.
        val now = DateFormatter.formatDate(System.currentTimeMillis())
        val call = BookingAction(idTask = 78, idStaffAssignTask = 601, name = "Online nutrition check", staff = "Ana Ruiz", date = now, duration = 30)
        val activity = open(ScheduledVideoCallActivity::class.java, "bookingAction" to call)
        activity.findViewById<View>(R.id.btn_scheduled_call_join)!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, started.component!!.className)
        // Joining opens the scheduled room SV601 as a group call.
        assertEquals("SV601", started.getStringExtra("roomId"))
        assertEquals(false, started.getBooleanExtra("isOneToOne", true))

        activity.findViewById<View>(R.id.btn_scheduled_call_cancel)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The cancel confirmation is a dialog with this tag in the shown fragment's child manager,
        // and its first result button confirms the cancel.
        shown(activity)!!.childFragmentManager.findFragmentByTag("CANCEL_EXTERNAL_ACTIVITY_DIALOG")!!
            .requireView().findViewById<View>(R.id.btn_result_1)!!.performClick()
        waitUntil { activity.isFinishing }
        // The confirmed cancel is stored on the server's first scheduled call.
        assertTrue(server.db.getAsJsonArray("scheduledVideoCalls")[0].asJsonObject["cancelled"].asBoolean)
    }
}
