/*
 * Drives each settings job through the real screens. openSettings() builds MainActivity with a
 * fragment factory that falls back to blank fragments, sets it up, and navigates the main nav host
 * to the settings. The helpers find views by id anywhere in the activity, follow each tap by
 * idling the main looper and settling, and wait for a nav destination. Each test therefore reads
 * as a series of taps followed by checks on the member's server record, the login preferences or
 * the text on screen. nav is a getter, so it always reads the controller of the activity's current
 * main nav host.
 */
package settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.launch.ui.LaunchActivity
import data.AccountRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.BasculeConfigPreferences
import retrofit2.HttpException
import repository.StorageRepository

/** Each settings job through its screen: the home opens the settings as the profile does (nav_to_settings). */
class SettingsScreensTest : SettingsTestBase() {
    private lateinit var activity: MainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    private fun openSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // A home tab that can't be made here is left blank.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        activity = controller.setup().get()
        // The settings are reached by navigating the main nav host with nav_to_settings, not by
        // going through the profile screen.
        nav.navigate(R.id.nav_to_settings)
        settle()
    }

    /**
     * requireViewById throws when the id is not in the activity's view tree, so a missing view
     * fails right at the lookup.
     */
    private fun <T : View> v(id: Int): T = activity.requireViewById(id)

    private fun tap(id: Int) {
        v<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * The test continues only once the controller's current destination has the given id.
     */
    private fun at(destination: Int) = waitUntil { nav.currentDestination?.id == destination }

    @Test
    fun job1TheRowsOpenTheirScreens() {
        openSettings()
        tap(R.id.btn_settings_personal_information)
        at(R.id.personalInformationSettingsFragment)
        // Back returns to the main settings before the next row is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(R.id.btn_settings_access_information)
        at(R.id.dataAccessSettingsFragment)
    }

    @Test
    fun job2SignOffEndsTheSessionAndGoesToTheSignIn() {
        openSettings()
        tap(R.id.btn_settings_sign_off)
        // Sign-off must start LaunchActivity. The wait reads the started activities until that one
        // appears.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LaunchActivity::class.java.name }
        assertTrue(laura["token"].isJsonNull)
        assertEquals("", login.getAccessToken())
    }

    @Test
    fun job3TheChosenLanguageIsSaved() {
        openSettings()
        tap(R.id.btn_settings_change_language)
        at(R.id.changeLanguageFragment)
        // The language rows load asynchronously. Position 1 is picked once the first row is on
        // screen, and saving must set the server's language to "en".
        waitUntil { activity.findViewById<View>(R.id.rb_settings_item_change_language) != null }
        v<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_language)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tap(R.id.btn_settings_change_language_save)
        at(R.id.mainSettingsFragment)
        assertEquals("en", laura["language"].asString)
    }

    @Test
    fun job4TheNewPasswordsMustMatch() {
        openSettings()
        tap(R.id.btn_settings_access_information)
        at(R.id.dataAccessSettingsFragment)
        v<EditText>(R.id.et_settings_data_access_current_password).setText("Secret123")
        v<EditText>(R.id.et_settings_data_access_new_password).setText("NewPass1")
        v<EditText>(R.id.et_settings_data_access_repeat_new_password).setText("NewPass2")
        tap(R.id.btn_setting_data_access_save)
        // Unequal new passwords put an error on the new-password layout and leave the server
        // password unchanged.
        waitUntil { v<TextInputLayout>(R.id.et_new_password_layout).error != null }
        assertEquals("Secret123", laura["password"].asString)
    }

    @Test
    fun job5TheDataDownloadIsRequested() {
        openSettings()
        tap(R.id.btn_settings_data_download)
        tap(R.id.btn_settings_data_download_send)
        at(R.id.mainSettingsFragment)
        assertEquals(1, laura.getAsJsonArray("dataDownloadRequests").size())
    }

    @Test
    fun job6TheDeletedAccountSignsOff() {
        openSettings()
        tap(R.id.btn_settings_delete_account)
        tap(R.id.iv_back) // the arrow goes back, as the title does
        at(R.id.mainSettingsFragment)
        tap(R.id.btn_settings_delete_account)
        tap(R.id.btn_delete_account)
        // The confirmation is a dialog of the delete screen.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        (screen.childFragmentManager.findFragmentByTag("QUESTION_DELETE_ACCOUNT") as DialogFragment)
            .requireDialog().requireViewById<View>(R.id.btn_result_1).performClick()
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LaunchActivity::class.java.name }
        assertTrue(laura["deleted"].asBoolean)
        assertEquals("", login.getAccessToken())
        // A deleted account signs in no more.
        val signIn = runCatching { runBlocking { GlobalContext.get().get<AccountRepository>().login("laura@example.com", "Secret123") } }
        assertEquals(401, (signIn.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun job7TheNoticesSwitchIsSaved() {
        openSettings()
        tap(R.id.btn_settings_notification_notice)
        // The switch starts checked, from the member's setting. Tapping it must turn
        // notificationsEnabled off on the server.
        waitUntil { activity.findViewById<SwitchCompat>(R.id.switch_notification_notices)?.isChecked == true }
        tap(R.id.switch_notification_notices)
        waitUntil { !laura["notificationsEnabled"].asBoolean }
    }

    @Test
    fun job8PersonalInformationIsShown() {
        openSettings()
        tap(R.id.btn_settings_personal_information)
        waitUntil { text(R.id.tv_settings_first_name) == "Laura" }
        assertEquals("21/05/1990", text(R.id.tv_settings_birthdate))
        // The height is shown with its unit attached, as "168cm".
        assertEquals("168cm", text(R.id.tv_settings_height))
    }

    @Test
    fun job9TheScaleProfileIsSaved() {
        openSettings()
        tap(R.id.btn_settings_bascule_config)
        at(R.id.basculeConfigFragment)
        assertEquals("168", v<EditText>(R.id.et_bascule_height).text.toString())
        // Saving the rejected height keeps the screen on basculeConfigFragment. Height 168 is
        // accepted, returns to the main settings, and is stored in BasculeConfigPreferences.
        v<EditText>(R.id.et_bascule_height).setText("50") // under the 100 cm the weighings accept
        tap(R.id.btn_bascule_save)
        assertEquals(R.id.basculeConfigFragment, nav.currentDestination!!.id)
        v<EditText>(R.id.et_bascule_height).setText("168")
        tap(R.id.btn_bascule_save)
        at(R.id.mainSettingsFragment)
        assertTrue(BasculeConfigPreferences(context).getResponse().contains("\"height\":168"))
    }

    @Test
    fun job9InMetresTheScaleProfileTakesMetresAndCentimetres() {
        // a region whose short length is not the centimetre
        server.db.getAsJsonObject("regionalConfigurations").getAsJsonObject(laura["language"].asString).addProperty("centimetersText", "m")
        runBlocking { store.recoverUserData() }
        openSettings()
        tap(R.id.btn_settings_bascule_config)
        at(R.id.basculeConfigFragment)
        assertEquals("68", v<EditText>(R.id.et_bascule_height_centimeters).text.toString())
        v<EditText>(R.id.et_bascule_height_centimeters).setText("75")
        tap(R.id.btn_bascule_save)
        at(R.id.mainSettingsFragment)
        assertTrue(BasculeConfigPreferences(context).getResponse().contains("\"height\":175"))
    }

    @Test
    fun job10TheAssistantSwitchIsSaved() {
        openSettings()
        tap(R.id.btn_settings_assistant_config)
        // Tapping the switch must turn activeOnBoarding off on the server and leave the switch
        // unchecked.
        tap(R.id.switch_assistant_config)
        waitUntil { !laura["activeOnBoarding"].asBoolean }
        assertFalse(v<SwitchCompat>(R.id.switch_assistant_config).isChecked)
    }

    @Test
    fun job11TheTermsAreShown() {
        openSettings()
        tap(R.id.btn_settings_terms_of_use)
        // The terms screen shows the app's own terms string in the generic message view.
        assertEquals(activity.getString(R.string.txt_settings_terms_of_use_text), text(R.id.tv_settings_generic_text_message))
    }

    @Test
    fun job12TheSettingsModulesAreRegistered() {
        openSettings()
        val koin = GlobalContext.get()
        // Resolving StorageRepository from Koin throws if the module that provides it is not
        // loaded. The version row must show the settings version string filled with
        // VersionPreferences' version name.
        koin.get<StorageRepository>()
        assertTrue(nav.currentDestination?.id == R.id.mainSettingsFragment)
        assertEquals(activity.getString(R.string.txt_settings_version, koin.get<preferences.VersionPreferences>().getVersionName()),
            text(R.id.tv_settings_app_version))
    }
}
