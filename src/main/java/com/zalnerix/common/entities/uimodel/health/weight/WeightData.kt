package com.zalnerix.common.entities.uimodel.health.weight

import java.io.Serializable

/** One weighing shown in the weight detail screen (kg, cm, %). */
data class WeightData(
    val date: String,
    val weight: Double,
    val height: Double?,
    val bmi: Double?,
    val bodyFatPercentage: Double?,
    val muscleMass: Double?
) : Serializable

/** Where a weighing shown in the detail screen comes from. */
enum class WeightDetailsType { BASCULE, HISTORY }

/** Which measure the weighing history charts. */
enum class WeightDataDetailsType { WEIGHT, BMI, FAT, MUSCLE }
