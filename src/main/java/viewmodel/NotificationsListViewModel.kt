/*
 * Pages through the member's notification history and flattens it into one list for an adapter.
 * loadNextPage appends each page's days, advances the page only on success, and sets showMore from
 * the total number of pages. Marking one notification or all of them as read changes the server
 * first, then the local copy. publish pushes a fresh copy of the list together with the unread
 * flag.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.result.Result
import com.zalnerix.common.entities.api.notifications.PushNotification
import notificationhistory.ShowMoreState
import notifications.NotificationsHistoryRepository

/**
 * The member's notifications, a page at a time: [items] holds each day's date followed by that
 * day's notifications, newest first.
 */
class NotificationsListViewModel(private val repository: NotificationsHistoryRepository) : ViewModel() {
    val items = MutableLiveData<ArrayList<Any>>()

    /** True once the first page has answered. */
    val loaded = MutableLiveData<Boolean>()

    /** Whether unread notifications remain. */
    val unread = MutableLiveData<Boolean>()

    internal val showMore = MutableLiveData<ShowMoreState>()

    private val list = ArrayList<Any>()
    /**
     * Counts from one and grows only after a page has loaded, so a failed load retries the same
     * page.
     */
    private var nextPage = 1
    private var unreadCount = 0

    suspend fun loadNextPage() {
        showMore.value = ShowMoreState.LOADING
        when (val result = repository.getNotificationHistory(nextPage, PAGE_SIZE)) {
            is Result.Success -> {
                for (day in result.data.notifications) {
                    // A day split over two pages keeps its one date row.
                    if (!list.contains(day.dateSent)) list.add(day.dateSent)
                    list.addAll(day.push)
                }
                unreadCount = result.data.unread
                // With totalPages 3, the button stays after page 1 or page 2 and hides after page
                // 3.
                showMore.value = if (nextPage < result.data.totalPages) ShowMoreState.SHOW_MORE else ShowMoreState.NOT_SHOW_MORE
                nextPage++
                publish()
            }
            is Result.Failure -> showMore.value = ShowMoreState.SHOW_MORE
        }
        // Set after failures too, so the screen leaves its first loading state either way.
        loaded.value = true
    }

    suspend fun markAsRead(notification: PushNotification) {
        if (notification.isRead) return
        if (repository.markNotificationAsRead(notification.idPush) is Result.Success) {
            // Found by equality, so the list must hold an equal item; when none is there, the
            // count still drops.
            val index = list.indexOf(notification)
            if (index >= 0) list[index] = notification.copy(isRead = true)
            unreadCount--
            publish()
        }
    }

    /** Loads the first page, then marks one push of it as read. */
    suspend fun markAsRead(idPush: Int) {
        loadNextPage()
        list.filterIsInstance<PushNotification>().firstOrNull { it.idPush == idPush }?.let { markAsRead(it) }
    }

    suspend fun markAllAsRead() {
        if (repository.markAllNotificationsAsRead() is Result.Success) {
            list.replaceAll { if (it is PushNotification) it.copy(isRead = true) else it }
            unreadCount = 0
            publish()
        }
    }

    private fun publish() {
        // A copy, so observers never hold the list this class keeps changing.
        items.value = ArrayList(list)
        unread.value = unreadCount > 0
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
