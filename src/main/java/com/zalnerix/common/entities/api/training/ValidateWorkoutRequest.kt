/*
 * Bundles exercise flags, an optional day position that is null by default, a satisfaction value
 * and a current-session validation switch.
 */
package com.zalnerix.common.entities.api.training

data class ValidateWorkoutRequest(
    val mustValidateCurrentSession: Boolean,
    val exercisesToValidate: ArrayList<ValidateWorkout>,
    val statWorkout: StatWorkout? = null,
    val satisfaction: Int,
)
