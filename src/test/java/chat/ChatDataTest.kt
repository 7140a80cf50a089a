/*
 * Exercises the chat view models, taken from Koin, against the test server with a signed-in
 * member. The tests cover the conversation list and the professionals to write to, paged messages,
 * sending through the live hub connection, a read-only conversation, media download, video-call
 * rooms and scheduled calls. Most calls start asynchronous work, so each step polls a LiveData
 * with waitUntil before asserting, while the suspend functions run under runBlocking. chat(id)
 * asks Koin for a ChatViewModel with the conversation id as its parameter, and the hub test calls
 * it twice to get a sender and a listener.
 */
package chat

import app.chat.staff.StaffTaskViewModel
import chatclient.ConnectionState
import com.zalnerix.common.entities.uimodel.chat.EnumStatusConversation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import testing.AppTest
import videocall.ScheduledVideoCallViewModel
import viewmodel.ChatOnlyViewModel
import viewmodel.ChatViewModel
import viewmodel.VideoCallViewModel

class ChatDataTest : AppTest() {
    /**
     * The id is handed to the Koin definition as its parameter; the list tests leave it null.
     */
    private fun chat(id: String? = null): ChatViewModel = GlobalContext.get().get { parametersOf(id) }

    @Before
    fun signIn() {
        // Runs before each test so that every request goes out with the member's token.
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
    }

    @Test
    fun theListHasTheConversationsAndTheProfessionalsToWriteTo() {
        val viewModel = chat()
        viewModel.loadChatList()
        waitUntil { viewModel.conversations.value != null }
        assertEquals(listOf("Ana Ruiz", "Marta Vidal"), viewModel.conversations.value!!.map { it.name })
        // The first conversation has two unread messages, and the second category lists its staff
        // by name.
        assertEquals(2, viewModel.conversations.value!![0].unreadMessages)
        assertEquals(true, viewModel.searchVisible.value)
        assertEquals(listOf("Carlos Gil", "Marta Vidal"), viewModel.categories.value!![1].staff!!.map { it.name })

        // Starting a conversation with staff 302 yields an id built from the member id and the
        // staff id, and the list reloaded afterwards holds three conversations.
        viewModel.startConversation(302, 1)
        waitUntil { viewModel.newConversation.value != null }
        assertEquals("CH1001-302", viewModel.newConversation.value!!.idConversation)
        viewModel.loadChatList()
        waitUntil { viewModel.conversations.value!!.size == 3 }
    }

    @Test
    fun messagesComeNewestFirstInPages() {
        val viewModel = chat("CH1001-301")
        // With no conversation id, page or token, the view model loads the first page of its own
        // conversation: 20 messages, index 25 first, and nextPage 2.
        viewModel.loadMessages(null, null, null)
        waitUntil { viewModel.messages.value != null }
        val first = viewModel.messages.value!!
        assertEquals(20, first.first.messages.size)
        assertEquals(25L, first.first.messages[0].index)
        assertEquals(2, first.first.nextPage)
        // The pair's second value is false on the first page and true once a later page has been
        // added, which is what the next wait polls for.
        assertEquals(false, first.second)

        // The token from the first page goes with the request for page 2, which holds indexes 5
        // down to 1 and has no further page.
        viewModel.loadMessages("CH1001-301", 2, first.first.token)
        waitUntil { viewModel.messages.value!!.second == true }
        assertEquals((5L downTo 1L).toList(), viewModel.messages.value!!.first.messages.map { it.index })
        assertNull(viewModel.messages.value!!.first.nextPage)
    }

    @Test
    fun aSentMessageReachesTheOtherListenersThroughTheHub() {
        val listener = chat("CH1001-301")
        listener.loadMessages("CH1001-301", null, null)
        // connectChat returns with the state already CONNECTED; the wait then also needs the hub's
        // connection id before the other client sends.
        runBlocking { listener.connectChat() }
        assertEquals(ConnectionState.CONNECTED, listener.chatManager.state())
        waitUntil { listener.chatManager.connectionId != null && listener.messages.value != null }

        val sender = chat("CH1001-301")
        sender.loadMessages("CH1001-301", null, null)
        waitUntil { sender.messages.value != null }
        sender.messageText = "Can we meet on Monday?"
        sender.sendMessage()
        waitUntil { sender.sendingMessage.value == false }
        assertEquals("Can we meet on Monday?", sender.messages.value!!.first.messages.single().message)

        // The listener gets the message from the hub as index 26, one past the 25 already stored.
        waitUntil { listener.messages.value!!.second == true }
        assertEquals(26L, listener.messages.value!!.first.messages.single().index)
        listener.chatManager.disconnect()
        assertEquals(ConnectionState.DISCONNECT, listener.chatManager.state())
    }

    @Test
    fun aReadOnlyConversationTakesNoMessage() {
        val viewModel = chat("CH1001-303")
        // refreshState reads the conversation's status, which sendMessage then uses to refuse the
        // text.
        runBlocking { viewModel.refreshState() }
        assertEquals(EnumStatusConversation.READONLY, viewModel.status.value)
        viewModel.messageText = "Hello?"
        viewModel.sendMessage()
        waitUntil { viewModel.error.value != null }
        assertEquals(false, viewModel.error.value!!.second)
    }

    @Test
    fun mediaIsDownloadedIntoTheCache() {
        val viewModel = chat("CH1001-301")
        viewModel.chatManager.downloadMedia("ME001")
        waitUntil { viewModel.downloaderFile.value != null }
        // The downloaded file lands in the cache under the media's file name.
        assertTrue(viewModel.downloaderFile.value!!.path!!.endsWith("menu.png"))
    }

    @Test
    fun anOpenRoomShowsUntilDeclined() {
        val rooms: VideoCallViewModel = GlobalContext.get().get()
        rooms.idConversation = "CH1001-301"
        // The view model is a Runnable repeated through its handler; one run finds room RM301 open
        // for this conversation.
        rooms.run()
        waitUntil { rooms.show.value != null }
        assertEquals("RM301", rooms.roomActive.value!!.idRoom)
        val otherProfessional: VideoCallViewModel = GlobalContext.get().get()
        otherProfessional.idConversation = "CH1001-303"
        otherProfessional.run()
        waitUntil { otherProfessional.show.value != null }
        // A conversation without an open room still sets show, to false.
        assertEquals(false, otherProfessional.show.value)
        val chatOnly: ChatOnlyViewModel = GlobalContext.get().get()
        chatOnly.decline("RM301")
        waitUntil { chatOnly.show.value == false }
        // The pending repeat is removed so that the run below is the only one, made after the
        // decline has reached the server.
        rooms.handler.removeCallbacks(rooms)
        rooms.run()
        waitUntil { rooms.show.value == false }
        // Once declined, the room is neither shown nor kept as active.
        assertNull(rooms.roomActive.value)
    }

    @Test
    fun aScheduledCallGivesAccessOnceOpenAndCanBeCancelled() {
        val staffTask: StaffTaskViewModel = GlobalContext.get().get()
        // Assignment 602 is not open yet, so the task waits; 601 is open and gives access to room
        // SV601.
        runBlocking { staffTask.syncStaffTask(602) }
        assertEquals(true, staffTask.waiting.value)
        runBlocking { staffTask.syncStaffTask(601) }
        assertEquals("SV601", staffTask.dataAccess.value!!.identity)

        val scheduled: ScheduledVideoCallViewModel = GlobalContext.get().get()
        // The same update is sent twice: the first answer is true and the second false, and
        // afterwards the assignment waits again instead of giving access.
        scheduled.updateStaffAssignTask(78, 601)
        waitUntil { scheduled.cancelled.value != null }
        assertTrue(scheduled.cancelled.value!!)
        // Reset to null so the second answer can be waited for.
        scheduled.cancelled.value = null
        scheduled.updateStaffAssignTask(78, 601)
        waitUntil { scheduled.cancelled.value != null }
        assertFalse(scheduled.cancelled.value!!)
        runBlocking { staffTask.syncStaffTask(601) }
        assertEquals(true, staffTask.waiting.value)
    }
}
