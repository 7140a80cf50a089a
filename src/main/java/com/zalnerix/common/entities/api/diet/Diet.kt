package com.zalnerix.common.entities.api.diet

import com.zalnerix.common.entities.api.nutrition.Intake

/**
 * A member's diet on one day: the macros in percent, the kcal eaten of the day's objective, the
 * nutritionist's notes, and the meals of a training day and of a rest day.
 */
data class Diet(
    val date: String,
    val isTrainingDay: Boolean,
    val proteinPercentage: Double,
    val hydratesPercentage: Double,
    val fatPercentage: Double,
    val kcalsCompleted: Double,
    val kcalsObjetive: Double,
    val observations: String?,
    val trainingDay: List<Intake>,
    val restDay: List<Intake>,
)
