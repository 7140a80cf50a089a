package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import kotlinx.parcelize.Parcelize

/**
 * What the series editor shows: an exercise of the workout, or (series not empty) a day of its
 * history, read-only.
 */
@Parcelize
data class WorkoutDetailsData(
    val title: String,
    val exercise: Exercise,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession> = arrayOf(),
    val historicalSessions: Array<HistoricalSession> = arrayOf(),
    val canEdit: Boolean = true,
    val hideButtons: Boolean = false,
    val isFromHistory: Boolean = false,
    val firstEditFlag: Boolean = false,
    val secondEditFlag: Boolean = false
) : Parcelable
