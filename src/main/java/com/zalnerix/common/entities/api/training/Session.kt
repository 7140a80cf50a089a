package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One session of a workout, placed by week and day, with its exercises.
 */
@Parcelize
data class Session(
    val numberSession: Int,
    val numberSessionWeek: Int,
    val numberSessionDay: Int,
    val dateCompleted: String?,
    val exercises: ArrayList<Exercise>
) : Parcelable
