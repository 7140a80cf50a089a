/*
 * Holds a time zone's IANA id and turns it into a java.util.TimeZone when asked.
 */
package com.zalnerix.common.entities.api

import java.util.TimeZone

/**
 * A time zone by its IANA id. From Kotlin timeZoneByIana is that id; from Java
 * getTimeZoneByIana() gives the java.util.TimeZone.
 */
data class TimeZoneData(val zoneIana: String) {
    /**
     * Renamed because the property's default getter would clash on the JVM with the
     * getTimeZoneByIana function below.
     */
    @get:JvmName("getTimeZoneIanaId")
    val timeZoneByIana: String get() = zoneIana

    /**
     * An unknown id gives back GMT, not an error.
     */
    fun getTimeZoneByIana(): TimeZone = TimeZone.getTimeZone(zoneIana)
}
