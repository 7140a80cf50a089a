package com.zalnerix.common.entities.api

/** One day of fitness data sent to the server (date as yyyy-MM-dd). */
data class SyncDayDataFit(
    val date: String,
    val steps: Int,
    val heartRate: Int,
    val calories: Int,
    val distance: Double,
    val activeMinutes: Int
)
