package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One exercise of a workout session. idTypeWorkout 5 is strength, 6 cardio, 7 mobility, 13 a sport
 * and any other value a center class. The completion fields change when it is validated or
 * cancelled.
 */
@Parcelize
data class Exercise(
    val id: Int,
    val idExerciseDetail: Long,
    val idWorkoutHeader: Int,
    val idTypeWorkout: Int,
    val numberDay: Int,
    val numberWeek: Int,
    val exercise: String?,
    val execution: String,
    val colorExecution: String,
    val urlExercise: String?,
    val urlExerciseImageAlternative: String?,
    val urlExerciseImageSecondaryAlternative: String?,
    val urlVideo: String?,
    val numberSerie: Int,
    val numberRepetition: String,
    val timeDuration: Int,
    val distance: Double,
    val isCircuit: Boolean,
    val idCircuit: Int,
    val circuitLaps: Int,
    val isCustom: Boolean,
    val observations: String?,
    var isCompleted: Boolean,
    var dateValidation: String?,
    var dateCancelation: String?,
    val dateCompleted: String? = null,
    val platform: Int? = null,
    val roomMachineInfo: List<RoomMachineInfo>? = null,
    val weight: Double = 0.0,
    val weightKg: Double = 0.0,
    val timeRestSeconds: Int = 0
) : Parcelable

/** The gym machine an exercise was logged on. */
@Parcelize
data class RoomMachineInfo(val machineName: String?) : Parcelable
