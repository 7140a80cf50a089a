/*
 * Keeps the member's settings as Gson JSON strings in SettingsPreferences and turns them back into
 * objects on each read. recoverUserData fetches all five sections in one request, overwrites each
 * stored string, and sets the app language from the regional section. personalData,
 * updatePreferences and the two notification calls refresh only their own part. Reads parse the
 * stored string every time, so anything these calls write shows on the next read.
 */
package repository

import android.content.Context
import app.di.network.SettingsApi
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPreferenceDataSettings
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.ResultApi
import preferences.LoginPreferences
import preferences.SettingsPreferences

/**
 * The signed-in member's settings: kept in SettingsPreferences, refreshed from the members server
 * by recoverUserData, and the settings requests (password, data download, preferences).
 */
class SettingsStore(
    private val context: Context,
    private val settingsApi: SettingsApi,
    private val settingsPreferences: SettingsPreferences,
    private val loginPreferences: LoginPreferences
) {
    /**
     * One Gson instance writes and reads, so each stored string is read back with the same rules
     * it was written with.
     */
    private val gson = Gson()

    /**
     * Base and endpoint are joined with no separator, as in the other repositories.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    /** The center's settings and permissions; throws while none are stored. */
    fun getSettings(): CenterSettingAndPermissionDataSettings =
        gson.fromJson(settingsPreferences.getCenterSettingsPermission(), CenterSettingAndPermissionDataSettings::class.java)

    /**
     * Each getter parses the stored string again and returns a new object, so changing that object
     * does not change what is stored.
     */
    fun getUser(): MemberPermissionDataSettings =
        gson.fromJson(settingsPreferences.getMemberPermission(), MemberPermissionDataSettings::class.java)

    fun getRegionalSettings(): RegionalConfigurationDataSettings =
        gson.fromJson(settingsPreferences.getRegionalConfiguration(), RegionalConfigurationDataSettings::class.java)

    /** The member's date format, in the regional settings. */
    fun getDateFormat(): RegionalConfigurationDataSettings = getRegionalSettings()

    fun getUserConfig(): MemberPreferenceDataSettings =
        gson.fromJson(settingsPreferences.getMemberPreference(), MemberPreferenceDataSettings::class.java)

    /**
     * Reflects the last save by recoverUserData or personalData.
     */
    fun getPersonalData(): PersonalData =
        gson.fromJson(settingsPreferences.getPersonalData(), PersonalData::class.java)

    // wallet and diet: the center's settings and the regional ones under the names their screens read
    fun getCenter(): CenterSettingAndPermissionDataSettings = getSettings()

    /**
     * Returns the same value as getRegionalSettings, under the name those screens call.
     */
    fun getConfig(): RegionalConfigurationDataSettings = getRegionalSettings()

    /** Loads the member's settings from the server and stores them, in the member's language. */
    suspend fun recoverUserData() {
        // A failed request throws before anything is written, so the stored settings stay as they
        // were.
        val settings = settingsApi.getSettingsAsync(url(R.string.endpoint_settings)).await()
        // Each section is serialized back to JSON on its own, so each getter parses just its part.
        settingsPreferences.setPersonalData(gson.toJson(settings.personalData))
        settingsPreferences.setRegionalConfiguration(gson.toJson(settings.regionalConfiguration))
        settingsPreferences.setMemberPermission(gson.toJson(settings.memberPermission))
        settingsPreferences.setCenterSettingsPermission(gson.toJson(settings.centerSettingsPermission))
        settingsPreferences.setMemberPreference(gson.toJson(settings.memberPreference))
        // The language comes from the regional section just fetched and stored above.
        loginPreferences.setLanguage(settings.regionalConfiguration.codeLanguage)
    }

    /**
     * The server's answer replaces the stored personal data before it is returned.
     */
    suspend fun personalData(): PersonalData =
        settingsApi.getPersonalDataAsync(url(R.string.endpoint_personal_data)).await()
            .also { settingsPreferences.setPersonalData(gson.toJson(it)) }

    /** AC-0000 done, AC-0002 wrong current password, AC-0003 too many wrong tries, AC-0004 the new ones differ. */
    suspend fun changePassword(currentPassword: String, newPassword: String, repeatNewPassword: String): ResultApi =
        settingsApi.changePasswordAsync(
            url(R.string.endpoint_change_password),
            hashMapOf("currentPassword" to currentPassword, "newPassword" to newPassword, "repeatNewPassword" to repeatNewPassword)
        ).await()

    /**
     * The outcome is only in the ResultApi code; nothing is stored.
     */
    suspend fun requestDataDownload(): ResultApi =
        settingsApi.requestDataDownloadAsync(url(R.string.endpoint_data_download)).await()

    suspend fun updatePreferences(preference: MemberPreferenceDataSettings) {
        // Stores what the server returns, not the preference object sent, so any values the server
        // changed are kept.
        val saved = settingsApi.updatePreferencesAsync(url(R.string.endpoint_member_preferences), preference).await()
        settingsPreferences.setMemberPreference(gson.toJson(saved))
    }

    /**
     * getValue throws NoSuchElementException if the answer has no "enabled" key; otherwise the
     * flag is stored and then returned.
     */
    suspend fun notificationsEnabled(): Boolean =
        settingsApi.getNotificationsAsync(url(R.string.endpoint_notifications_settings)).await().getValue("enabled")
            .also { settingsPreferences.setMemberPreferenceNotification(it) }

    /**
     * The value stored and returned is the server's answer, not the enabled argument.
     */
    suspend fun updateNotifications(enabled: Boolean): Boolean =
        settingsApi.updateNotificationsAsync(url(R.string.endpoint_notifications_settings), hashMapOf("enabled" to enabled))
            .await().getValue("enabled")
            .also { settingsPreferences.setMemberPreferenceNotification(it) }
}
