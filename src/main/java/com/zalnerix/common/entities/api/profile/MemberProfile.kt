package com.zalnerix.common.entities.api.profile

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import java.util.TimeZone

/** The signed-in member as the profile endpoint gives it: name, photo, health data and units. */
data class MemberProfile(
    val id: Int = 0,
    val name: String = "",
    val lastName: String = "",
    val email: String = "",
    val photo: String? = null,
    val height: Double = 0.0,
    val gender: Int = 0,
    val timeZone: String = "UTC",
    val regionalConfiguration: RegionalConfigurationDataSettings? = null
) {
    /** The center's time zone. */
    val timeZoneByIana: TimeZone get() = TimeZone.getTimeZone(timeZone)
}
