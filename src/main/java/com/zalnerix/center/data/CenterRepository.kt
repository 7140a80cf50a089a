/*
 * Builds each server URL from the url_base_tg_center string plus an endpoint path, then awaits the
 * CenterApi call. loadContent also stores its result in cache, which getConfig reads.
 */
package com.zalnerix.center.data

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.CenterConfiguration
import com.zalnerix.common.entities.api.CenterContent

/** The selected center's data on the center server; one for the app, so [cache] is shared. */
class CenterRepository(private val context: Context, private val api: CenterApi) {
    /** The content the center home loaded last; empty until it has. */
    var cache = CenterContent()

    /**
     * Before any successful loadContent, this returns the configuration of a default-constructed
     * CenterContent.
     */
    fun getConfig(): CenterConfiguration = cache.centerConfiguration

    private fun url(endpoint: String) = context.getString(R.string.url_base_tg_center) + endpoint

    suspend fun loadContent(): CenterContent =
        api.getContentAsync(url(context.getString(R.string.endpoint_center_content))).await().also { cache = it }

    suspend fun loadNotices() = api.getNoticesAsync(url(context.getString(R.string.endpoint_center_notices))).await()

    /** [endpoint] comes with the menu option that opens the partner app. */
    suspend fun getExternalApp(endpoint: String) = api.getExternalAppAsync(url(endpoint)).await()

    /** Whether the center took the code read (it adds the center the code stands for). */
    suspend fun submitQr(code: String): Boolean =
        api.submitQrAsync(url(context.getString(R.string.endpoint_submit_qr)), mapOf("code" to code)).await().isSuccessful
}
