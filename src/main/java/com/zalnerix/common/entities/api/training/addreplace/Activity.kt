package com.zalnerix.common.entities.api.training.addreplace

/**
 * A class of the center that can be added to a workout.
 */
data class Activity(
    val id: Int,
    val name: String,
    val photo: String?
)
