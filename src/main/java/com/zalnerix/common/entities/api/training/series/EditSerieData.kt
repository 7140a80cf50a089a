package com.zalnerix.common.entities.api.training.series

/**
 * The series of one exercise with the member's observation.
 */
data class EditSerieData(
    val observation: String?,
    val memberWorkoutDetails: EditSerieList
)
