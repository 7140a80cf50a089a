package com.zalnerix.common.entities.api.healthtest

/** One stored weighing (weight and muscle in kg, height in cm). */
data class WeightUnitData(
    val id: Int,
    val date: String,
    val weight: Double,
    val height: Double?,
    val bmi: Double?,
    val bodyFatPercentage: Double?,
    val muscleMass: Double?
)
