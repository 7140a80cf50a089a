package com.zalnerix.common.entities.api.training.historical

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One series done on an earlier day; idDetail is the exercise detail it belongs to.
 */
@Parcelize
data class HistoricalSession(
    val id: Int,
    val idDetail: Long,
    val idWorkoutHeader: Int,
    val dateCompleted: String,
    val distance: Double,
    val duration: Int,
    val load: Double,
    val weight: Double,
    val numberRepetition: String,
    val numberSeries: Int,
    val pulse: Int,
    val rest: Int,
    val rhythm: String?,
    val observation: String?
) : Parcelable
