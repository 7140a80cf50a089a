package com.zalnerix.common.entities.uimodel.profile

/** Today's activity from the health app: active minutes, kcal, distance text, bpm text, steps. */
data class AppFitData(
    val activeTime: Double? = null,
    val caloriesConsumed: Double? = null,
    val distanceTraveled: String? = null,
    val heartRate: String? = null,
    val steps: Double? = null
)
