/*
 * Holds one Rockport test result: integer time and fc, a vo2max value, an id and a date string.
 */
package com.zalnerix.common.entities.api.healthtest.rockportTest

data class RockportTestItem(
    val id: Int,
    val time: Int,
    val fc: Int,
    val vo2max: Double,
    val date: String
)
