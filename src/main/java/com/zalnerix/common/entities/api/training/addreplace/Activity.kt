package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class of the center that can be added to a workout.
 */
@Parcelize
data class Activity(
    val id: Int,
    val name: String,
    val photo: String?,
    val durationSeconds: Int? = null
) : Parcelable
