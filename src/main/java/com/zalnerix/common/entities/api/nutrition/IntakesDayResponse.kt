/*
 * Holds Intake entries with LOPD text, two deportiva flags and a vasosAgua count.
 */
package com.zalnerix.common.entities.api.nutrition

data class IntakesDayResponse(
    val LOPD: String,
    val deportiva: Boolean,
    val ingestas: List<Intake>,
    val isDeportiva: Boolean,
    val vasosAgua: Int
)
