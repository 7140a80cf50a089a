/*
 * Checks the settings view models directly against the stored user data and the test server, with
 * no screens involved. Each test builds a view model from the shared store, context and preference
 * objects, and triggers one action. It waits on the LiveData the view model exposes, or runs its
 * suspend call with runBlocking. It then reads the member's server record and the local
 * preferences to confirm the change reached both places.
 */
package settings

import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import com.zalnerix.settings.ui.DataAccessState
import com.zalnerix.settings.ui.DeleteAccountModel
import com.zalnerix.settings.ui.MainSettingsResource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import preferences.BasculeConfigPreferences
import preferences.VersionPreferences
import settingsviewmodels.BasculeConfigViewModel
import viewmodel.DeleteAccountSettingsViewModel
import viewmodel.MainSettingsViewModel
import viewmodel.NotificationNoticesViewModel
import viewmodels.AssistantConfigViewModel
import viewmodels.ChangeLanguageViewModel
import viewmodels.DataAccessSettingsViewModel
import viewmodels.DataDownloadSettingsViewModel
import viewmodels.PersonalInformationViewModel

class SettingsDataTest : SettingsTestBase() {

    @Test
    fun theStoredSettingsAreTheMembersAndHerCenters() {
        // The stored settings hold the center's FAQ URL, the member's sign-up type 2, and the
        // dd/MM/yyyy date format that the language test later sees change.
        assertEquals("https://example.com/center-1/faq", store.getSettings().centerSetting.publicFAQUrl)
        assertEquals(2, store.getUser().signupType)
        assertEquals("dd/MM/yyyy", store.getRegionalSettings().date)
        val main = MainSettingsViewModel(storage(), store, VersionPreferences(context), MainSettingsResource())
        // With these stored settings, the main settings view model must report both the scale and
        // the onboarding option as active.
        assertTrue(main.isBascule())
        assertTrue(main.isActiveOnBoarding())
    }

    @Test
    fun signingOutEndsTheSessionOnTheServerAndOnTheDevice() {
        // Signing out must null the token on the server record and blank both the access token and
        // the center permissions in the local preferences.
        runBlocking { storage().signOut() }
        assertTrue(laura["token"].isJsonNull)
        assertEquals("", login.getAccessToken())
        assertEquals("", settingsPreferences.getCenterSettingsPermission())
    }

    @Test
    fun aNewLanguageIsSavedAndTheSettingsComeBackInIt() {
        val viewModel = ChangeLanguageViewModel(context, changeLanguageApi(), store)
        viewModel.loadLanguages()
        waitUntil { viewModel.stateLiveData.value != null }
        // Before the change, exactly one language is marked as selected, and it is "es".
        assertEquals("es", viewModel.stateLiveData.value!!.single { it.selected }.languageCode)
        viewModel.onLanguageSelected("en")
        runBlocking { viewModel.changeLanguage() }
        assertEquals("en", laura["language"].asString)
        // recoverUserData reloads the settings in the new language, which is why the date format
        // then reads dd-MM-yyyy.
        viewModel.recoverUserData()
        waitUntil { viewModel.finishLiveData.value != null }
        assertEquals("dd-MM-yyyy", store.getRegionalSettings().date)
    }

    @Test
    fun thePasswordChangesOnlyWithTheCurrentOneAndTwoEqualNewOnes() {
        val viewModel = DataAccessSettingsViewModel(context, store)
        assertEquals("laura@example.com", viewModel.getUserName())
        fun save(current: String, new: String, repeat: String): DataAccessState {
            // Clearing the LiveData first makes each wait see only the state produced by this
            // call, not the one left by the previous call.
            viewModel.stateLiveData.value = null
            viewModel.onSaveButtonClick(current, new, repeat)
            waitUntil { viewModel.stateLiveData.value != null }
            return viewModel.stateLiveData.value!!
        }
        // Each rule gets its own state. A wrong current password gives ErrorUpdatePassword,
        // unequal new passwords give InvalidNewPasswordState, and only a correct current password
        // with two equal new ones gives success.
        assertTrue(save("Wrong1", "NewPass1", "NewPass1") is DataAccessState.ErrorUpdatePassword)
        assertTrue(save("Secret123", "NewPass1", "NewPass2") is DataAccessState.InvalidNewPasswordState)
        assertTrue(save("Secret123", "NewPass1", "NewPass1") is DataAccessState.SuccessUpdatePassword)
        assertEquals("NewPass1", laura["password"].asString)
        // Three more saves follow with a wrong current password on the same view model. The
        // results of the first two are not checked, and the third must be ExceededState.
        save("x", "y", "y")
        save("x", "y", "y")
        assertTrue(save("x", "y", "y") is DataAccessState.ExceededState)
    }

    @Test
    fun theDataDownloadIsRecordedForTheMember() {
        val viewModel = DataDownloadSettingsViewModel(store)
        runBlocking { viewModel.send() }
        assertEquals(true, viewModel.downloadLiveData.value)
        assertEquals(1, laura.getAsJsonArray("dataDownloadRequests").size())
    }

    @Test
    fun onlyAnAccountMadeInTheAppIsDeleted() {
        // With signupType 1, deleting only returns a request with code AC-0001 and leaves the
        // member undeleted. With signupType 2, the same call marks the server record as deleted.
        laura.addProperty("signupType", 1)
        val viewModel = DeleteAccountSettingsViewModel(context, deleteAccountApi(), store, MainSettingsResource())
        viewModel.deleteAccount()
        waitUntil { viewModel.deleteAccountResource.value?.status == DeleteAccountModel.Status.SUCCESS }
        assertEquals("AC-0001", viewModel.getResultRequestDeleteAccount().code)
        assertFalse(laura.has("deleted"))

        laura.addProperty("signupType", 2)
        viewModel.deleteAccount()
        waitUntil { viewModel.deletedResource.value == true }
        assertTrue(laura["deleted"].asBoolean)
    }

    @Test
    fun theNoticesAndTheAssistantAreSavedOnTheMember() {
        val notices = NotificationNoticesViewModel(context, store, settingsPreferences)
        // Both the LiveData and the stored member preference must show notices as enabled before
        // they are turned off.
        waitUntil { notices.stateLiveData.value == true && settingsPreferences.getMemberPreferenceNotification() }
        runBlocking { notices.updateNotifications(false) }
        assertFalse(laura["notificationsEnabled"].asBoolean)
        assertFalse(notices.noticesEnabled)

        val assistant = AssistantConfigViewModel(store)
        assistant.setActiveOnBoarding(false)
        waitUntil { assistant.resultLiveData.value != null }
        assertFalse(laura["activeOnBoarding"].asBoolean)
        // The onboarding flag must be off both on the server and in the user config held by the
        // store.
        assertFalse(store.getUserConfig().isActiveOnBoarding)
    }

    @Test
    fun personalDataAndTheScaleProfileComeFromTheMember() {
        val personal = PersonalInformationViewModel(context, store)
        waitUntil { personal.personalDataLiveData.value != null }
        assertEquals(168.0, personal.personalDataLiveData.value!!.measurements.height, 0.0)

        val bascule = BasculeConfigViewModel(store, BasculeConfigPreferences(context))
        assertEquals(BasculeConfig("1990-05-21", 168, 1, 1), bascule.configLiveData.value)
        assertFalse(bascule.usesSplitHeight())
        bascule.save(BasculeConfig("1990-05-21", 170, 1, 3))
        // A new view model reads the saved activity level of 3, which shows that the save went
        // through BasculeConfigPreferences and was not only kept in memory.
        assertEquals(3, BasculeConfigViewModel(store, BasculeConfigPreferences(context)).configLiveData.value!!.activityLevel)
    }
}
