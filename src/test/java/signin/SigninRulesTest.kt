/*
 * Exercises the sign-in and sign-up view models, taken from Koin, against the server. Each test
 * checks their LiveData, the stored preferences and the server's JSON db. The login helper runs a
 * blocking login, with Secret123 as the default password, and returns the model. The model's step
 * names the screen that follows: center selection, email verification, duplicate accounts or home.
 * Tests edit the first member's record in server.db before logging in to reach each step, and read
 * it afterwards to see what the server stored.
 */
package signin

import android.os.Bundle
import android.os.Looper
import centermodel.TokenState
import loginflow.AccountSelectorArgs
import app.viewmodel.DuplicateAccountViewModel
import app.login.viewmodel.LoginViewModel
import auth.RegisterViewModel
import terms.TermsConditionsViewModel
import app.login.viewmodel.VerifyEmailViewModel
import com.google.gson.JsonObject
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.runBlocking
import loginflow.LoginStep
import loginviewmodel.AccountSelectorViewModel
import loginviewmodel.CreateNewPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import signupflow.EmailCheckResult
import terms.TermsNavigation
import testing.AppTest
import viewmodel.ResetPasswordViewModel
import viewmodel.SelectorCenterViewModel

/** The sign-in and sign-up rules, through the view models against the stand-in server. */
class SigninRulesTest : AppTest() {
    /**
     * Every call asks Koin again, so whether two calls share one model depends on how T is
     * declared there.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A function, so each call reads the live record, and addProperty changes land in the server's
     * data.
     */
    private fun laura(): JsonObject = server.db.getAsJsonArray("members")[0].asJsonObject

    /**
     * The login suspends inside runBlocking, so its LiveData is already set when the model is
     * returned.
     */
    private fun login(password: String = "Secret123"): LoginViewModel =
        get<LoginViewModel>().also { runBlocking { it.login("laura@example.com", password) } }

    @Test
    fun loginStoresTheSessionAndAWrongPasswordIsRefused() {
        // A wrong password sets error to true instead of moving the step.
        assertEquals(true, login("wrong").error.value)
        assertEquals(LoginStep.SELECT_CENTER, login().step.value)
        val prefs = LoginPreferences(app)
        assertEquals(1001, prefs.getSocioId())
        // The stored token must be exactly the token in the member's record.
        assertEquals(laura()["token"].asString, prefs.getAccessToken())
    }

    @Test
    fun theCenterFilterAndConfirm() {
        login()
        val model = get<SelectorCenterViewModel>()
        // Filtering by "sur" keeps only Centro Sur.
        model.onChangeText("sur")
        assertEquals(listOf("Centro Sur"), model.filteredCenters.value!!.map { it.name })
        // An empty text brings both centers back.
        model.onChangeText("")
        assertEquals(2, model.filteredCenters.value!!.size)
        val center = model.filteredCenters.value!![1]
        model.centersData = center
        model.centersStore.save(center)
        // With the terms not accepted, confirming leads to ACCEPT_TERMS.
        laura().addProperty("termsAccepted", false)
        runBlocking { model.confirmCenter() }
        assertEquals(LoginStep.ACCEPT_TERMS, model.errorState.value)
        // Center id 2 is already saved both in local preferences and on the member's record.
        assertEquals("2", SelectedCenterPreferences(app).getCenterId())
        assertEquals("2", laura()["centerId"].asString)
    }

    @Test
    fun resetPasswordThenCreateANewOne() {
        val reset = get<ResetPasswordViewModel>()
        // An address that is not valid is refused with the error_email message.
        reset.resetPassword("not-an-email")
        assertEquals(R.string.error_email, reset.message.value)
        reset.resetPassword("nobody@example.com")
        waitUntil { reset.email.value != null }
        // An unknown address ends with false in the pair's second slot.
        assertEquals(Pair("nobody@example.com", false), reset.email.value)
        reset.resetPassword("laura@example.com")
        waitUntil { reset.email.value?.second == true }
        // After a reset, the member's password field holds the temporary password, which is then
        // used to log in.
        val temporary = laura()["password"].asString
        get<LoginViewModel>().let { runBlocking { it.login("laura@example.com", temporary) } }
        val create = get<CreateNewPasswordViewModel>()
        // "short" sets status to true; "NewSecret1" then moves the state to HOME.
        runBlocking { create.updatePassword("short") }
        assertEquals(true, create.status.value)
        runBlocking { create.updatePassword("NewSecret1") }
        assertEquals(LoginStep.HOME, create.state.value)
        // Logging in with the new password reaches center selection.
        assertEquals(LoginStep.SELECT_CENTER, login("NewSecret1").step.value)
    }

    @Test
    fun verifyTheEmailAndAcceptTheTerms() {
        // An unverified email with unaccepted terms stops the login at VERIFY_EMAIL first.
        laura().addProperty("emailVerified", false)
        laura().addProperty("termsAccepted", false)
        assertEquals(LoginStep.VERIFY_EMAIL, login().step.value)
        val verify = get<VerifyEmailViewModel>()
        runBlocking { verify.checkVerified() }
        // Before the link is opened, the check still reports the email unverified.
        assertEquals(false, verify.result.value)
        runBlocking { verify.resendEmail() }
        assertEquals(true, verify.resent.value)
        // The link in the mail, opened in a browser
        val link = server.db.getAsJsonArray("mails").last().asJsonObject["text"].asString.substringAfter(": ")
        assertEquals(200, (java.net.URL(link).openConnection() as java.net.HttpURLConnection).responseCode)
        runBlocking { verify.checkVerified() }
        assertEquals(true, verify.result.value)
        val terms = get<TermsConditionsViewModel>()
        // Both boxes must be ticked: privacy set to false gives an error and no navigation.
        runBlocking { terms.acceptTerms(privacy = false, terms = true) }
        assertEquals(true, terms.error.value)
        runBlocking { terms.acceptTerms(privacy = true, terms = true) }
        assertEquals(TermsNavigation.HOME, terms.navigation.value)
    }

    @Test
    fun signUp() {
        val model = get<RegisterViewModel>()
        model.loadCentersList()
        waitUntil { model.centers.value != null }
        assertEquals(3, model.centers.value!!.size)
        // The first set of fields fails five checks and the second fails none. The result is a
        // list with one entry per failed check.
        assertTrue(model.validateFieldsData("Ana", "ana@example", "ana@example", "abc", "abd").size == 5)
        assertTrue(model.validateFieldsData("Ana", "ana@example.com", "ana@example.com", "abc12345", "abc12345").isEmpty())
        // With the key public-norte the address counts as in use. emailVerification with center id
        // 3 then reports the same address valid, so the check depends on the center.
        runBlocking { model.checkEmail("laura@example.com", "public-norte") }
        assertEquals(EmailCheckResult.EMAIL_IN_USE, model.emailCheck.value)
        model.emailVerification("laura@example.com", "3")
        waitUntil { model.loading.value == false }
        assertEquals(EmailCheckResult.VALID, model.emailCheck.value)
        val data = RegisterData(email = "laura@example.com", name = "Laura", password = "abc12345", gender = 1, height = 170)
        // Registration appends a member record with the given height and mails its verification
        // code.
        runBlocking { model.register(data, CenterRegisterInfo(3, "Downtown Gym", "public-downtown", "", true)) }
        assertEquals(true, model.registered.value)
        val member = server.db.getAsJsonArray("members").last().asJsonObject
        assertEquals(170, member["height"].asInt)
        assertTrue(server.db.getAsJsonArray("mails").last().asJsonObject["text"].asString.contains(member["verificationCode"].asString))
        // The new member's token is stored locally.
        assertEquals(member["token"].asString, LoginPreferences(app).getAccessToken())
        // The new account has not verified its email, so a login with its password stops at
        // VERIFY_EMAIL.
        assertEquals(LoginStep.VERIFY_EMAIL, get<LoginViewModel>().also { runBlocking { it.login("laura@example.com", "abc12345") } }.step.value)
    }

    @Test
    fun chooseAmongDuplicateAccounts() {
        // A copy of the first member with id 1099, at center 3 and without the centers list, gives
        // the same email a second account.
        val other = laura().deepCopy()
        other.addProperty("id", 1099)
        other.addProperty("centerId", "3")
        other.remove("centers")
        server.db.getAsJsonArray("members").add(other)
        val login = login()
        assertEquals(LoginStep.DUPLICATE_ACCOUNTS, login.step.value)
        // Each account is named after its center: Centro Norte for the original and Downtown Gym
        // for the copy at center 3.
        assertEquals(listOf("Centro Norte", "Downtown Gym"), login.duplicateAccounts!!.map { it.centerName })
        assertEquals(2, get<DuplicateAccountViewModel>().uiState.value.records.size)
        val selector = get<AccountSelectorViewModel>()
        // Index 1 is the copy, id 1099.
        selector.selectAccount(login.duplicateAccounts!![1])
        waitUntil { selector.status.value != null }
        // Idles the main looper, so work posted after the status is set has run before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginStep.HOME, selector.status.value)
        assertEquals(1099, LoginPreferences(app).getSocioId())
        assertEquals("3", SelectedCenterPreferences(app).getCenterId())
        // the home's header offers both accounts again, to switch
        assertTrue(TokenState(app).tokenPrefs.isTheFirstTimeToken)
        // fromBundle with an empty Bundle still returns both accounts, so the list is not read
        // from the bundle's contents.
        assertEquals(2, AccountSelectorArgs.fromBundle(Bundle()).accounts!!.size)
    }
}
