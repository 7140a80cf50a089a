/*
 * Rewrites requests to FORCE_CACHE while the device reports no connected network.
 */
package app.di.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a connection, answers from the response cache instead of the network. */
class CacheControlInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        val online = connectivity == null || connectivity.activeNetworkInfo?.isConnected == true
        val request = if (online) chain.request()
        else chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        return chain.proceed(request)
    }
}
