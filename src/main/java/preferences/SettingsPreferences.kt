/*
 * Keeps the member's settings in one private store, mostly as JSON strings under fixed keys.
 * String getters return an empty string when a key is unset. Setters that take null remove the
 * key, as SharedPreferences does for putString with null. getRegionalSettings and getCurrency
 * parse stored JSON with Gson, and clear empties the whole store.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

class SettingsPreferences(context : Context) {
    /**
     * All settings share this one store, which is why clear removes each of them together.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)
    private val personalDataKey = "PERSONAL_DATA_SETTINGS"
    private val languageDataKey = "LANGUAGE_DATA_SETTINGS"
    private val regionalConfigurationKey = "REGIONAL_CONFIGURATION_SETTINGS"
    private val memberPermissionKey = "MEMBER_PERMISSION_SETTINGS"
    private val centerSettingsPermissionKey = "CENTER_SETTINGS_PERMISSION"
    private val bookingSettingsKey = "BOOKING_SETTINGS"
    private val autoLoginKey = "AUTO_LOGIN_SETTINGS"
    private val homeSettingsKey = "HOME_SETTINGS"
    private val memberPreferenceKey = "MEMBER_PREFERENCE_SETTINGS"
    private val memberPreferenceNotificationKey = "MEMBER_PREFERENCE_SETTINGS_NOTIFICATION"
    private val timeZoneKey = "TIME_ZONE"
    private val memberPermissionPollsKey = "MEMBER_PERMISSION_WANT_POLLS"
    private val photoUrlKey = "URL_PHOTO"
    private val avatarUrlKey = "URL_AVATAR"
    private val currencyKey = "CURRENCY"
    private val countryKey = "COUNTRY"

    fun getMemberPermission() : String {
        return prefs.getString(memberPermissionKey, "").orEmpty()
    }
    /**
     * A null value removes the key, after which getMemberPreference returns an empty string.
     */
    fun setMemberPreference(value: String?) {
        prefs.edit().putString(memberPreferenceKey, value).apply()
    }
    fun setPersonalData(value: String?) {
        prefs.edit().putString(personalDataKey, value).apply()
    }
    fun setAvatarUrl(value: String) {
        prefs.edit().putString(avatarUrlKey, value).apply()
    }

    // settings: the member's data as the settings API sends it, one JSON string per key
    fun getPersonalData(): String = prefs.getString(personalDataKey, "").orEmpty()
    /**
     * Returns the raw JSON string that getRegionalSettings parses.
     */
    fun getRegionalConfiguration(): String = prefs.getString(regionalConfigurationKey, "").orEmpty()
    /** The regional settings stored as JSON; throws while none are stored. */
    fun getRegionalSettings(): RegionalConfigurationDataSettings =
        Gson().fromJson(getRegionalConfiguration(), RegionalConfigurationDataSettings::class.java)
    /**
     * Writing null removes the regional JSON, leaving getRegionalSettings nothing to parse.
     */
    fun setRegionalConfiguration(value: String?) {
        prefs.edit().putString(regionalConfigurationKey, value).apply()
    }
    fun setMemberPermission(value: String?) {
        prefs.edit().putString(memberPermissionKey, value).apply()
    }
    fun getCenterSettingsPermission(): String = prefs.getString(centerSettingsPermissionKey, "").orEmpty()
    fun setCenterSettingsPermission(value: String?) {
        prefs.edit().putString(centerSettingsPermissionKey, value).apply()
    }
    fun getMemberPreference(): String = prefs.getString(memberPreferenceKey, "").orEmpty()
    /**
     * Defaults to false when the flag was never written.
     */
    fun getMemberPreferenceNotification(): Boolean = prefs.getBoolean(memberPreferenceNotificationKey, false)
    fun setMemberPreferenceNotification(value: Boolean) {
        prefs.edit().putBoolean(memberPreferenceNotificationKey, value).apply()
    }
    /** Sign-off: nothing of the member stays. */
    fun clear() {
        // apply updates the in-memory copy at once and writes to disk in the background, so reads
        // right after see every key gone.
        prefs.edit().clear().apply()
    }
    // shop: the center's currency, stored as JSON; none stored reads as the default currency
    fun getCurrency(): Currency =
        prefs.getString(currencyKey, null)?.let { Gson().fromJson(it, Currency::class.java) } ?: Currency()
}
