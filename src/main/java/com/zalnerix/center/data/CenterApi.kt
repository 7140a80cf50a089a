/*
 * Declares Retrofit calls whose full URL the caller passes in through @Url, which replaces the
 * Retrofit base URL per call. Results come back as coroutine Deferred values that CenterRepository
 * awaits.
 */
package com.zalnerix.center.data

import com.zalnerix.common.entities.api.CenterContent
import com.zalnerix.common.entities.api.CenterNotice
import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The center server (url_base_tg_center): the home's content, its notices, partner apps and QR codes. */
interface CenterApi {
    @GET
    fun getContentAsync(@Url url: String): Deferred<CenterContent>

    @GET
    fun getNoticesAsync(@Url url: String): Deferred<List<CenterNotice>>

    @GET
    fun getExternalAppAsync(@Url url: String): Deferred<ExternalApp>

    /**
     * Response<Unit> lets the caller read the HTTP status without a body to parse.
     */
    @POST
    fun submitQrAsync(@Url url: String, @Body body: Map<String, String>): Deferred<Response<Unit>>
}
