/*
 * Holds one Cooper test result: distance in meters, with its id and date string.
 */
package com.zalnerix.common.entities.api.healthtest.cooperTest

data class CooperTestItem(
    val date: String,
    val id: Int,
    val meters: Double
)
