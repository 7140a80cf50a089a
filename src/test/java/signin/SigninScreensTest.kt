/*
 * Walks the sign-in screens through their UI. launch starts LaunchActivity and keeps its
 * NavHostFragment in host, and go navigates straight to a destination. find, type and tap act on
 * the view of the host's current primary fragment and settle after each step. Each test sets the
 * server data and preferences it needs before launching, then asserts the destination, stored
 * preferences, field errors or server records. The sign-up step tests instead start
 * MainStepsSignUpActivity with arguments from signUpArguments and point host at its nav host, so
 * the same helpers act on those screens.
 */
package signin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.launch.ui.LaunchActivity
import com.zalnerix.login.activity.MainStepsSignUpActivity
import com.zalnerix.login.activity.VerifyEmailActivity
import app.fragments.account.RegisterFragment
import app.fragments.account.registerData
import app.fragments.account.signUpArguments
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import signupflow.EmailCheckResult
import testing.AppTest

/** One walk per sign-in job, through its screens as the app starts them. */
class SigninScreensTest : AppTest() {
    /**
     * Set by launch or openSignUpSteps, and every helper reads it, so one of those must run first.
     */
    private lateinit var host: NavHostFragment

    private fun launch() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        settle()
    }

    private fun go(destination: Int) {
        host.navController.navigate(destination)
        settle()
    }

    /**
     * The primary navigation fragment is the destination now on screen; the !! fails the test if
     * none is set.
     */
    private fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> find(id: Int): T = current().requireView().findViewById<T>(id)!!
    /**
     * setText fires the field's text watchers, such as the center search filter, before settling.
     */
    private fun type(id: Int, text: String) { find<TextView>(id).setText(text); settle() }
    private fun tap(id: Int) { find<View>(id).performClick(); settle() }
    /**
     * Navigates straight to the login screen, without tapping through the launch screens.
     */
    private fun login(password: String = "Secret123") {
        launch()
        go(R.id.signUpLoginFragment)
        type(R.id.et_login_user, "laura@example.com")
        type(R.id.et_login_password, password)
        tap(R.id.btn_login)
    }

    @Test
    fun chooseTheCenterAndGoHome() {
        login()
        assertEquals(R.id.selectorCenterFragment, host.navController.currentDestination?.id)
        // Typing the name filters the list down to one center.
        type(R.id.et_login_search_center, "Centro Sur")
        val list = find<RecyclerView>(R.id.rv_login_list_selector_center)
        assertEquals(1, list.adapter!!.itemCount)
        // The row is tapped before confirming, so the confirm acts on that center.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tap(R.id.confirm_selector_center)
        assertEquals("2", SelectedCenterPreferences(RuntimeEnvironment.getApplication()).getCenterId())
        // Confirming starts MainActivity, checked by its class name.
        assertEquals("com.Zaltalin.TgApp.MainActivity", shadowOf(host.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        login("wrong")
        // The error dialog is looked for under the current fragment, or two levels further down
        // among the host's child fragments.
        assertTrue(current().childFragmentManager.findFragmentByTag("LOGIN_ERROR_DIALOG") != null ||
            host.childFragmentManager.fragments.any { it.childFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("LOGIN_ERROR_DIALOG") != null } })
    }

    @Test
    fun resetThePassword() {
        launch()
        go(R.id.resetPasswordFragment)
        // "laura" has no domain, so the field's layout shows the error_email text.
        type(R.id.et_reset_password_email, "laura")
        tap(R.id.btn_reset_password_send)
        assertEquals(current().getString(R.string.error_email), find<TextInputLayout>(R.id.edit_reset_password_container).error)
        type(R.id.et_reset_password_email, "laura@example.com")
        tap(R.id.btn_reset_password_send)
        // A valid address makes the server flag the member to change the password.
        assertTrue(server.db.getAsJsonArray("members")[0].asJsonObject["mustChangePassword"].asBoolean)
    }

    @Test
    fun createANewPassword() {
        // The flag and the stored session let the create-password screen act for member 1001
        // without logging in.
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("mustChangePassword", true)
        LoginPreferences(RuntimeEnvironment.getApplication()).apply { setSocioId(1001); setAccessToken("token-laura") }
        launch()
        go(R.id.createNewPasswordFragment)
        type(R.id.et_login_new_password, "NewSecret1")
        // Different repeats put the mismatch error on the repeat field's layout.
        type(R.id.et_login_repeat_new_password, "NewSecret2")
        tap(R.id.btn_login_create_new_password)
        assertEquals(current().getString(R.string.txt_passwords_do_not_match), find<TextInputLayout>(R.id.et_login_repeat_new_password_layout).error)
        type(R.id.et_login_repeat_new_password, "NewSecret1")
        tap(R.id.btn_login_create_new_password)
        // Once both match, the server record holds the new password.
        assertEquals("NewSecret1", server.db.getAsJsonArray("members")[0].asJsonObject["password"].asString)
    }

    @Test
    fun resendTheVerificationMail() {
        // Only a token is stored, and the screen resends for that session.
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        val activity = Robolectric.buildActivity(VerifyEmailActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_verify_email_resend)!!.performClick()
        settle()
        // Exactly one mail is in the server db after one tap.
        assertEquals(1, server.db.getAsJsonArray("mails").size())
    }

    @Test
    fun acceptTheTerms() {
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("termsAccepted", false)
        LoginPreferences(RuntimeEnvironment.getApplication()).apply { setSocioId(1001); setAccessToken("token-laura") }
        launch()
        go(R.id.termsConditionsFragment)
        // Both checkboxes are ticked before accepting.
        find<View>(R.id.cb_selector_first).performClick()
        find<View>(R.id.cb_selector_second).performClick()
        tap(R.id.btn_terms_accept)
        assertTrue(server.db.getAsJsonArray("members")[0].asJsonObject["termsAccepted"].asBoolean)
    }

    /** Ana's sign-up steps at [center], as the register screen starts them; their arguments. */
    @Test
    fun anEmailInUseIsToldAndTheSignUpFormStaysOpen() {
        launch()
        go(R.id.signUpLoginFragment)
        // Tab 1 is the sign-up form, held in a pager inside the login screen.
        find<TabLayout>(R.id.tabs_sign_up_login).getTabAt(1)!!.select()
        settle()
        // The form fragment is looked up in the current fragment's child manager by the pager's
        // id.
        val form = current().childFragmentManager.findFragmentById(R.id.initViewPager) as RegisterFragment
        waitUntil { form.viewModel.centers.value != null }
        // The center is set on the fragment directly, using the first center the model loaded.
        form.selectedCenter = form.viewModel.centers.value!!.first()
        type(R.id.et_login_sign_up_name, "Ana")
        type(R.id.et_login_sign_up_email, "laura@example.com")
        type(R.id.et_login_sign_up_repeat_email, "laura@example.com")
        type(R.id.et_login_sign_up_pass, "abc12345")
        type(R.id.et_login_sign_up_repeat_pass, "abc12345")
        tap(R.id.btn_login_sign_up_next)
        // The email check for this address ends as EMAIL_IN_USE.
        waitUntil { form.viewModel.emailCheck.value == EmailCheckResult.EMAIL_IN_USE }
        // After that result the loading layout is hidden again and the form stays visible for
        // editing.
        assertEquals(View.GONE, find<View>(R.id.loading_layout).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.form_layout).visibility)
    }

    /**
     * Builds the sign-up arguments from fixed register data and the given center, and starts
     * MainStepsSignUpActivity with them as extras. It points host at that activity's nav host and
     * returns the arguments so a test can navigate with them.
     */
    private fun openSignUpSteps(center: CenterRegisterInfo): android.os.Bundle {
        val arguments = signUpArguments(RegisterData(email = "ana@example.com", name = "Ana", password = "abc12345"), center)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MainStepsSignUpActivity::class.java).putExtras(arguments)
        val activity = Robolectric.buildActivity(MainStepsSignUpActivity::class.java, intent).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        return arguments
    }

    @Test
    fun signUpStepsRegisterTheMember() {
        openSignUpSteps(CenterRegisterInfo(1, "Centro Norte", "public-norte", "", false))
        // Tapping female moves on to the birthday step.
        tap(R.id.btn_login_gender_female)
        assertEquals(R.id.stepsDateBirthdayFragment, host.navController.currentDestination?.id)
        // The arguments at the birthday step carry gender 1.
        assertEquals(1, host.navController.currentBackStackEntry!!.arguments!!.registerData().gender) // 0 is male
    }

    @Test
    fun anImperialHeightPassesTheHeightStepInCm() {
        // This center is built with true as its last value, where the gender test uses false. The
        // height step then takes feet and inches.
        val arguments = openSignUpSteps(CenterRegisterInfo(3, "Downtown Gym", "public-downtown", "", true))
        // Navigates to the height step with the same arguments, skipping the steps before it.
        host.navController.navigate(R.id.stepsHeightFragment, arguments)
        settle()
        type(R.id.et_login_sign_up_height_feet, "5")
        type(R.id.et_login_sign_up_height_inches, "6")
        tap(R.id.btn_login_sign_up_height_next)
        assertEquals(R.id.signUpTermsConditionsFragment, host.navController.currentDestination?.id)
        // 5 ft 6 in is 66 in, and 66 × 2.54 = 167.64 cm, which is passed on as 168.
        assertEquals(168, host.navController.currentBackStackEntry!!.arguments!!.registerData().height)
    }

    @Test
    fun chooseAmongDuplicateAccounts() {
        // The same duplicate setup as in the rules test: a copy with id 1099 at center 3, without
        // the centers list.
        val other = server.db.getAsJsonArray("members")[0].asJsonObject.deepCopy()
        other.addProperty("id", 1099); other.addProperty("centerId", "3"); other.remove("centers")
        server.db.getAsJsonArray("members").add(other)
        login()
        assertEquals(R.id.accountSelectorFragment, host.navController.currentDestination?.id)
        val list = find<RecyclerView>(R.id.rv_account_selector)
        // Adapter position 2 is the account asserted as 1099 below. The click goes to the row's
        // inner clickable view, not to the row itself.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_login_click_account_selector)!!.performClick()
        // Choosing an account enables the access button.
        assertTrue(find<Button>(R.id.btn_login_access_to_account).isEnabled)
        tap(R.id.btn_login_access_to_account)
        // Accessing stores the chosen account's id as the member id.
        assertEquals(1099, LoginPreferences(RuntimeEnvironment.getApplication()).getSocioId())
    }
}
