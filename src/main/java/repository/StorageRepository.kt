/*
 * Clears what the device keeps about the signed-in member, either after telling the members server
 * (signOut) or on the device alone (signOff). signOut builds the logout URL from two string
 * resources and awaits the server before anything local is touched, so a failed request leaves the
 * session and stored data as they were.
 */
package repository

import android.content.Context
import app.di.network.LogoutApi
import com.proyecto.sportcentinela.R
import preferences.BasculeConfigPreferences
import preferences.InductionAssistantPreferences
import preferences.LoginPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences

/** What the device keeps of the signed-in member, and the sign-off that forgets it. */
class StorageRepository(
    private val context: Context,
    private val logoutApi: LogoutApi,
    private val loginPreferences: LoginPreferences,
    private val tokenListPreferences: TokenListPreferences,
    private val settingsPreferences: SettingsPreferences,
    private val basculeConfigPreferences: BasculeConfigPreferences,
    private val inductionAssistantPreferences: InductionAssistantPreferences
) {
    /** Ends the session on the server, then on the device; throws when the server cannot be reached or refuses. */
    suspend fun signOut() {
        logoutApi.logoutAsync(context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_logout)).await()
        signOff()
    }

    /** Forgets the session and the member's data on the device only. */
    fun signOff() {
        // The token and member id are overwritten rather than removed; the token list is set to
        // null and the other three stores are cleared.
        loginPreferences.setAccessToken("")
        loginPreferences.setSocioId(0)
        tokenListPreferences.setTokenList(null)
        settingsPreferences.clear()
        basculeConfigPreferences.clear()
        inductionAssistantPreferences.clear()
    }
}
