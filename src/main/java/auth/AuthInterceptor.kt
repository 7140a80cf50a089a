/*
 * Adds the stored access token and the selected center id as headers on every request passing
 * through this OkHttp interceptor.
 */
package auth

import okhttp3.Interceptor
import okhttp3.Response
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences

/** Sends the stored session (bearer token) and the selected center with every request. */
class AuthInterceptor(
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreference: SelectedCenterPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The preferences are read on each request, so a token or center change applies to the
        // next call without rebuilding the client.
        val request = chain.request().newBuilder()
        val token = loginPreferences.getAccessToken()
        // header replaces any existing value of the same name, and an empty stored value leaves
        // that header off entirely.
        if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
        val centerId = selectedCenterPreference.getCenterId()
        if (centerId.isNotEmpty()) request.header("X-Center-Id", centerId)
        return chain.proceed(request.build())
    }
}
