/*
 * Wraps the members server's sign-in, account selection, password, verification and sign-up calls,
 * building each URL from a base resource plus an endpoint resource. login and selectAccount both
 * pass their response through store. store either saves the accounts to choose from or saves a
 * session. duplicateAccounts and loadCenters later read back what store and refreshCenters wrote.
 * The lists are kept as JSON strings written by one Gson instance.
 */
package data

import android.content.Context
import app.di.network.CentersApi
import app.di.network.ResetPasswordApi
import app.di.network.TemporaryPasswordApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.login.AcceptTermsRequest
import com.zalnerix.common.entities.api.login.DuplicateAccount
import com.zalnerix.common.entities.api.login.CheckEmailRequest
import com.zalnerix.common.entities.api.login.EmailRequest
import com.zalnerix.common.entities.api.login.LoginRequest
import com.zalnerix.common.entities.api.login.LoginResponse
import com.zalnerix.common.entities.api.login.NewPasswordRequest
import com.zalnerix.common.entities.api.login.RegisterRequest
import com.zalnerix.common.entities.api.login.SelectAccountRequest
import com.zalnerix.common.entities.api.login.SelectCenterRequest
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import loginflow.LoginStep
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.TokenListPreferences

/**
 * Sign-in and sign-up against the members server. A session (token and member id) goes to
 * LoginPreferences, the member's centers with it; the accounts offered to choose from go to
 * TokenListPreferences.
 */
class AccountRepository(
    private val context: Context,
    private val api: ApiService,
    private val centersApi: CentersApi,
    private val resetPasswordApi: ResetPasswordApi,
    private val temporaryPasswordApi: TemporaryPasswordApi,
    private val loginPreferences: LoginPreferences,
    private val tokenListPreferences: TokenListPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences
) {
    private val gson = Gson()

    /**
     * Takes a string resource id, not a path. url(R.string.endpoint_login) is the members base
     * followed by the login endpoint, joined with no separator added.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    /**
     * A plain login is never a chosen account, so when it yields a session, any account list kept
     * from an earlier login is cleared.
     */
    suspend fun login(email: String, password: String): LoginResponse =
        store(api.loginAsync(url(R.string.endpoint_login), LoginRequest(email, password)).await(), chosen = false)

    suspend fun selectAccount(token: String): LoginResponse =
        store(api.selectAccountAsync(url(R.string.endpoint_select_account), SelectAccountRequest(token)).await(), chosen = true)

    /** A session chosen among the offered accounts keeps them, so the home's header can switch among them. */
    private fun store(response: LoginResponse, chosen: Boolean): LoginResponse {
        // Written on every response, including the duplicate-accounts step, so it reflects whether
        // the latest stored result came from choosing an account.
        tokenListPreferences.setFirstTimeToken(chosen)
        if (response.step == LoginStep.DUPLICATE_ACCOUNTS) {
            // Only the accounts are saved on this step: no token, member id or centers. A missing
            // list is saved as an empty JSON array.
            tokenListPreferences.setTokenList(gson.toJson(response.duplicateAccounts.orEmpty()))
        } else {
            if (!chosen) tokenListPreferences.setTokenList(null)
            loginPreferences.setAccessToken(response.token.orEmpty())
            loginPreferences.setSocioId(response.memberId)
            // Stored even when empty, as "[]". With zero centers or several, singleOrNull below
            // gives null and the selected center is not changed.
            loginPreferences.setCenters(gson.toJson(response.centers.orEmpty()))
            // With a single center there is nothing to choose: it is the selected one.
            response.centers?.singleOrNull()?.let { selectedCenterPreferences.save(it) }
        }
        return response
    }

    /** The accounts the last login offered to choose from. */
    fun duplicateAccounts(): List<DuplicateAccount> {
        val json = tokenListPreferences.getTokenList()
        // An empty stored string means no list and skips parsing; anything else must be the JSON
        // that store wrote.
        if (json.isEmpty()) return emptyList()
        // The anonymous TypeToken keeps the List element type, so Gson builds DuplicateAccount
        // objects instead of generic maps.
        return gson.fromJson(json, object : TypeToken<List<DuplicateAccount>>() {}.type)
    }

    /** The member's centers, as the last sign-in stored them. */
    fun loadCenters(): List<CentersToRegisterItem> {
        val json = loginPreferences.getCenters()
        if (json.isEmpty()) return emptyList()
        return gson.fromJson(json, object : TypeToken<List<CentersToRegisterItem>>() {}.type)
    }

    /** The member's centers as the server has them now (a center's QR code adds one), stored for [loadCenters]. */
    suspend fun refreshCenters(): List<CentersToRegisterItem> =
        api.centersAsync(url(R.string.endpoint_member_centers)).await().also { loginPreferences.setCenters(gson.toJson(it)) }

    /**
     * Returns only the step the server answers with; nothing is stored here, not even the chosen
     * center.
     */
    suspend fun selectCenter(centerId: Int): LoginStep =
        api.selectCenterAsync(url(R.string.endpoint_select_center), SelectCenterRequest(centerId)).await().step

    /** True when the mail was sent, false when no member has that e-mail. */
    suspend fun resetPassword(email: String): Boolean =
        try {
            // Only a 404 becomes false. Any other HTTP status is rethrown, and failures that are
            // not HTTP errors, such as a lost connection, are not caught here.
            resetPasswordApi.resetPasswordAsync(url(R.string.endpoint_reset_password), EmailRequest(email)).await().sent
        } catch (e: retrofit2.HttpException) {
            if (e.code() == 404) false else throw e
        }

    /**
     * Goes through the temporary-password API rather than ApiService and returns the next step.
     */
    suspend fun updatePassword(password: String): LoginStep =
        temporaryPasswordApi.updatePasswordAsync(url(R.string.endpoint_new_password), NewPasswordRequest(password)).await().step

    /**
     * Both calls send a POST without a body and return the server's result flag unchanged.
     */
    suspend fun resendVerification(): Boolean =
        api.resendVerificationAsync(url(R.string.endpoint_resend_verification)).await().result

    suspend fun isEmailVerified(): Boolean =
        api.emailVerifiedAsync(url(R.string.endpoint_email_verified)).await().result

    suspend fun acceptTerms(terms: Boolean, privacy: Boolean): LoginStep =
        api.acceptTermsAsync(url(R.string.endpoint_accept_terms), AcceptTermsRequest(terms, privacy)).await().step

    suspend fun centersToRegister(): CentersToRegister =
        centersApi.getCentersToRegisterAsync(url(R.string.endpoint_centers_to_register)).await()

    /** True when no member of that center has the e-mail yet. */
    suspend fun isEmailFree(email: String, publicToken: String): Boolean =
        api.checkEmailAsync(url(R.string.endpoint_check_email), CheckEmailRequest(email, publicToken)).await().result

    /** Signs up and keeps the new member's session, so the e-mail check can follow. */
    suspend fun register(data: RegisterData, publicToken: String) {
        // Only the token and member id are stored. The offered accounts and the centers keep
        // whatever an earlier sign-in saved.
        val response = api.registerAsync(url(R.string.endpoint_register), RegisterRequest(data, publicToken)).await()
        loginPreferences.setAccessToken(response.token)
        loginPreferences.setSocioId(response.idUser)
    }
}
