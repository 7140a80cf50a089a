package api

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url
import uq.i0_2

interface UrlApi {
    @GET
    fun getNotificationsHistory(@Url urlGET: String): i0_2<NotificationsHistoryList>

    @PUT
    fun putUrlConfirm(@Url urlEdit: String): i0_2<Response<Unit>>

    @PUT
    fun putUrl(@Url urlEdit: String): i0_2<Response<Unit>>
}
