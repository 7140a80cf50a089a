/*
 * Pairs an id with its completion flag, as listed in ValidateWorkoutRequest.
 */
package com.zalnerix.common.entities.api.training

data class ValidateWorkout(
    val id: Long,
    val isCompleted: Boolean
)
