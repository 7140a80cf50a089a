package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * Where an exercise is added (workout header, day and week) and, to replace, the current one.
 */
@Parcelize
data class AddOrReplaceBasicData(
    val idWorkoutHeader: Int,
    val numberDay: Int,
    val numberWeek: Int,
    val exercise: Exercise? = null
) : Parcelable
