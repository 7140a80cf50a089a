/*
 * Reads the regional and center settings as JSON strings from SettingsPreferences and parses them
 * with Gson on every property read. Each access therefore returns a fresh object that reflects the
 * value stored at that moment.
 */
package calendar

import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import preferences.SettingsPreferences
import java.util.TimeZone

/**
 * The member's settings the calendar reads: units and date format, the center's permissions and
 * the time zone (the device's; none is stored yet).
 */
class CalendarSettings(private val preferences: SettingsPreferences) {
    private val gson = Gson()

    val regionalSettings: RegionalConfigurationDataSettings
        get() = gson.fromJson(preferences.getRegionalConfiguration(), RegionalConfigurationDataSettings::class.java)

    val centerData: CenterSettingAndPermissionDataSettings
        get() = gson.fromJson(preferences.getCenterSettingsPermission(), CenterSettingAndPermissionDataSettings::class.java)

    /**
     * Same value as centerData, parsed again on each read.
     */
    val center: CenterSettingAndPermissionDataSettings get() = centerData

    /**
     * Reads the device's default zone id on every access, so a zone change shows on the next read;
     * getSettings returns the same value.
     */
    val timeZone: TimeZoneData get() = TimeZoneData(TimeZone.getDefault().id)

    fun getSettings(): TimeZoneData = timeZone
}
