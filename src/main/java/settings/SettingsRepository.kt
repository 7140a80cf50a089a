/*
 * Reads the member's settings from JSON strings in SettingsPreferences, parsing them with one Gson
 * on every call without caching, and reads the member id from LoginPreferences. Several getters
 * are aliases of the same parse. Regional settings fall back to ProfileRepository when none are
 * stored, and the time zone always comes from the profile.
 */
package settings

import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import preferences.LoginPreferences
import preferences.SettingsPreferences
import user.ProfileRepository

/**
 * The signed-in member's settings as the sign-in stored them (SettingsPreferences), for the screens
 * that read them; the units and the center's time zone fall back to the member's profile.
 */
class SettingsRepository(
    private val settingsPreferences: SettingsPreferences,
    private val profileRepository: ProfileRepository,
    private val loginPreferences: LoginPreferences
) {
    private val gson = Gson()

    fun getUserId(): Int = loginPreferences.getSocioId()

    fun user(): PersonalData = gson.fromJson(settingsPreferences.getPersonalData(), PersonalData::class.java)

    /** The center's settings and permissions; throws while none are stored. */
    fun getCenterSettings(): CenterSettingAndPermissionDataSettings =
        gson.fromJson(settingsPreferences.getCenterSettingsPermission(), CenterSettingAndPermissionDataSettings::class.java)

    /**
     * getSettings, currentCenter, getCenterData and appData all return getCenterSettings, a fresh
     * parse each time.
     */
    fun getSettings(): CenterSettingAndPermissionDataSettings = getCenterSettings()

    fun currentCenter(): CenterSettingAndPermissionDataSettings = getCenterSettings()

    fun getCenterData(): CenterSettingAndPermissionDataSettings = getCenterSettings()

    val appData: CenterSettingAndPermissionDataSettings get() = getCenterSettings()

    fun userPermissions(): MemberPermissionDataSettings =
        gson.fromJson(settingsPreferences.getMemberPermission(), MemberPermissionDataSettings::class.java)

    /** The member's units and date format. */
    fun getUnits(): RegionalConfigurationDataSettings = getUnitSystem()

    /**
     * An empty stored string skips parsing; for example, an empty stored configuration returns
     * profileRepository.getUnitsFormat() as it is.
     */
    fun getUnitSystem(): RegionalConfigurationDataSettings =
        settingsPreferences.getRegionalConfiguration().takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, RegionalConfigurationDataSettings::class.java) }
            ?: profileRepository.getUnitsFormat()

    /**
     * dateInfo, getRegionalSettings and getUnits are all the same lookup.
     */
    val dateInfo: RegionalConfigurationDataSettings get() = getUnitSystem()

    fun getRegionalSettings(): RegionalConfigurationDataSettings = getUnitSystem()

    /** The center's time zone. */
    fun getTimeZone(): TimeZoneData = TimeZoneData(profileRepository.getUser().timeZone)
}
