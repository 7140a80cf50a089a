package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An exercise of the catalogue that can be added to a workout or replace one of its exercises.
 */
@Parcelize
data class ExercisesObjectiveFilterItem(
    val id: Int,
    val title: String,
    val description: String?,
    val idTypeWorkout: Int,
    val urlVideo: String?,
    val image: Image,
    val imageSecondary: Image?
) : Parcelable

