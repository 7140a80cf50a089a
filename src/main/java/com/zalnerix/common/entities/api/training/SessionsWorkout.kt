/*
 * Holds a workout plan: objective and Borg scale ids with their texts, weekly summaries, sessions,
 * assigned staff and a stored session count.
 */
package com.zalnerix.common.entities.api.training

data class SessionsWorkout(
    val idObjetive: Int,
    val idScaleBorg: Int,
    val idWorkoutHeader: Int,
    // Nombre del objetivo
    val objetive: String,
    // Descripción del objetivo
    val objetiveDescription: String,
    val resumenWeeks: List<ResumenWeek>,
    val scaleBorg: String,
    val sessions: List<Session>,
    val staffAsigned: String,
    val totalSession: Int,
) {
}
