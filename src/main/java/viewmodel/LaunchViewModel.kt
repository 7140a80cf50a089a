/*
 * Decides where the app goes at launch by validating the session with the members server. getToken
 * picks the token and sends it with the member id and the app's version code. It stores the
 * renewed token and maps the answer to loginState as UPDATER, LOGIN or HOME. Only HOME also sets
 * launchStep; a failed call sets errorState to the exception instead.
 */
package viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.network.ValidateAccessApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.access.ValidateAccessRequest
import kotlinx.coroutines.launch
import launchflow.LaunchStep
import preferences.LoginPreferences
import preferences.TokenListPreferences
import state.LaunchResult

class LaunchViewModel(
    private val loginPreferences: LoginPreferences,
    private val validateAccessApi: ValidateAccessApi
) : ViewModel() {
    val loginState = MutableLiveData<LaunchResult>()
    val errorState = MutableLiveData<Any?>()

    /** Where a stored session that is still valid goes on (EventDispatcher kind 20 routes it). */
    val launchStep = MutableLiveData<LaunchStep>()

    /**
     * Asks the members server whether this version is still accepted and whether the stored
     * session (or the one an app link hands over as authentication_token) is still valid.
     */
    fun getToken(context: Context, uri: Uri?) {
        // A token in the link wins over the stored one.
        val token = uri?.getQueryParameter("authentication_token") ?: loginPreferences.getAccessToken()
        val versionCode = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_validate_access)
        viewModelScope.launch {
            try {
                val response = validateAccessApi.validateAccessAsync(
                    url,
                    ValidateAccessRequest(loginPreferences.getSocioId(), token, versionCode)
                ).await()
                // When the answer carries no token, an empty one is stored, so the stored session
                // ends.
                loginPreferences.setAccessToken(response.token.orEmpty())
                // The accounts to switch among keep the renewed token of the one in use.
                if (token.isNotEmpty() && response.token != null) {
                    TokenListPreferences(context).run { setTokenList(getTokenList().replace(token, response.token)) }
                }
                // Order matters: updateRequired wins even when a token came back. For example,
                // updateRequired true with a token gives UPDATER, although that token is already
                // stored.
                loginState.value = when {
                    response.updateRequired -> LaunchResult.UPDATER
                    response.token == null -> LaunchResult.LOGIN
                    else -> LaunchResult.HOME
                }
                // A missing step defaults to HOME.
                if (loginState.value == LaunchResult.HOME) launchStep.value = response.step ?: LaunchStep.HOME
            } catch (e: Exception) {
                errorState.value = e
            }
        }
    }
}
