/*
 * Drives the notification history view model against the server that AppTest provides. It pages
 * the signed-in member's pushes, then marks some or all of them read and checks both the server's
 * records and the view model's unread flag. Each test builds a fresh view model through
 * viewModel(), which stores an access token before any page is loaded. The notifications() helper
 * strips the date rows out of the mixed item list so only the pushes are compared.
 */
package center

import kotlinx.coroutines.runBlocking
import notificationhistory.ShowMoreState
import notifications.NotificationsHistoryRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import com.zalnerix.common.entities.api.notifications.PushNotification
import testing.AppTest
import viewmodel.NotificationsListViewModel

class NotificationHistoryTest : AppTest() {
    private fun viewModel(): NotificationsListViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Stored before the view model exists, so every page load runs as a signed-in member.
        LoginPreferences(app).setAccessToken("token-laura")
        return NotificationsListViewModel(NotificationsHistoryRepository(app, GlobalContext.get().get()))
    }

    /**
     * items mixes date rows (strings) with PushNotification entries; this keeps only the pushes,
     * and throws if items has not been set yet.
     */
    private fun NotificationsListViewModel.notifications() = items.value!!.filterIsInstance<PushNotification>()

    @Test
    fun pagesComeNewestFirstUnderTheirDaysUntilNothingIsLeft() = runBlocking {
        val viewModel = viewModel()
        viewModel.loadNextPage()
        assertEquals(10, viewModel.notifications().size)
        // Pushes are mapped to their idPush so that the date row and the ids compare in one list:
        // the newest day's row, then pushes 12 and 11.
        assertEquals(listOf<Any>("2026-12-12T00:00:00", 12, 11), viewModel.items.value!!.take(3).map { if (it is PushNotification) it.idPush else it })
        assertEquals(ShowMoreState.SHOW_MORE, viewModel.showMore.value)
        assertEquals(true, viewModel.unread.value)
        viewModel.loadNextPage()
        // The second page brings the rest, 12 pushes in all with the highest id first, and with
        // nothing left showMore turns off.
        assertEquals((12 downTo 1).toList(), viewModel.notifications().map { it.idPush })
        assertEquals(ShowMoreState.NOT_SHOW_MORE, viewModel.showMore.value)
        // 2026-12-03 is split over the two pages and keeps one date row
        assertEquals(1, viewModel.items.value!!.count { it == "2026-12-03T00:00:00" })
    }

    @Test
    fun markingReadChangesTheServerAndTheUnreadFlag() = runBlocking {
        val viewModel = viewModel()
        viewModel.loadNextPage()
        viewModel.loadNextPage()
        // Reading these four still leaves push 3 unread, so the flag only turns off once that one
        // is read too.
        for (id in listOf(12, 11, 9, 5)) viewModel.markAsRead(viewModel.notifications().first { it.idPush == id })
        assertEquals(true, viewModel.unread.value)
        viewModel.markAsRead(viewModel.notifications().first { it.idPush == 3 })
        assertEquals(false, viewModel.unread.value)
        assertEquals(true, server.db.getAsJsonArray("notifications")[2].asJsonObject["isRead"].asBoolean)
        // Entry 0 is set back to unread on the server so that markAllAsRead has something to
        // change.
        server.db.getAsJsonArray("notifications")[0].asJsonObject.addProperty("isRead", false)
        viewModel.markAllAsRead()
        assertEquals(true, server.db.getAsJsonArray("notifications").take(12).all { it.asJsonObject["isRead"].asBoolean })
        // The thirteenth record is not among the twelve loaded pushes and must stay unread.
        assertEquals(false, server.db.getAsJsonArray("notifications")[12].asJsonObject["isRead"].asBoolean)
        assertEquals(true, viewModel.notifications().all { it.isRead })
    }
}
