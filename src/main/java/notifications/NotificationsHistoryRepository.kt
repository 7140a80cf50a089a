/*
 * Calls the notifications service through NotificationsHistoryApi and returns each outcome as a
 * Result rather than throwing. Every method builds its full URL by joining the base-URL string
 * resource with an endpoint string resource formatted with the call's arguments. It then awaits
 * the API call. A returned value is wrapped in Result.Success. Any Exception thrown while building
 * the URL or awaiting the call becomes Result.Failure carrying that exception and a null second
 * argument.
 */
package notifications

import android.content.Context

import api.NotificationsHistoryApi

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList

import app.core.result.Result

class NotificationsHistoryRepository(
    private val context: Context,
    private val notificationsHistoryApi: NotificationsHistoryApi
) {

    suspend fun getNotificationHistory(page: Int, pageSize: Int): Result<NotificationsHistoryList> = try {
        val baseUrl = context.getString(R.string.url_base_notifications)
        // Format arguments are passed as pageSize first, then page, so the endpoint resource's
        // placeholders must expect that order.
        val endPoint = context.getString(
            R.string.endpoint_get_notifications_history,
            pageSize,
            page
        )
        val completeUrl = baseUrl + endPoint
        // Awaiting here means a network or parsing error thrown by the call ends up in the catch
        // below as a Failure.
        val response = notificationsHistoryApi.getNotificationsHistory(completeUrl).await()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    suspend fun markAllNotificationsAsRead(): Result<Unit> = try {
        val baseUrl = context.getString(R.string.url_base_notifications)
        val endPoint = context.getString(
            R.string.endpoint_mark_all_notification_as_read
        )
        val completeUrl = baseUrl + endPoint
        // The response is not read; reaching the next line only means the call completed without
        // throwing.
        notificationsHistoryApi.putUrl(completeUrl).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    suspend fun markNotificationAsRead(notificationId: Int): Result<Unit> = try {
        val baseUrl = context.getString(R.string.url_base_notifications)
        // The notification ID is the only format argument for this endpoint.
        val endPoint = context.getString(
            R.string.endpoint_mark_notification_as_read,
            notificationId
        )
        val completeUrl = baseUrl + endPoint
        // Uses putUrlConfirm, not putUrl as the mark-all call does, and likewise ignores the
        // response.
        notificationsHistoryApi.putUrlConfirm(completeUrl).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(e, null)
    }
}
