package com.zalnerix.common.entities.api.nutrition

/**
 * hora is the only optional field and is null when no value is given.
 */
data class Intake(
    val calorias: Int,
    val diaSemanaIngesta: Int,
    val hora: String? = null,
    val idIngesta: Int
)
