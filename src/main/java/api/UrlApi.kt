/*
 * Retrofit interface whose three calls take the whole request URL at call time and return Deferred
 * results.
 */
package api

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface NotificationsHistoryApi {
    @GET
    fun getNotificationsHistory(@Url urlGET: String): Deferred<NotificationsHistoryList>

    /**
     * Both PUT calls return the raw Response, so callers read the status themselves.
     */
    @PUT
    fun putUrlConfirm(@Url urlEdit: String): Deferred<Response<Unit>>

    @PUT
    fun putUrl(@Url urlEdit: String): Deferred<Response<Unit>>
}
