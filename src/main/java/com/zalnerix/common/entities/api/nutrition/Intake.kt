package com.zalnerix.common.entities.api.nutrition

/**
 * hora is the only optional field and is null when no value is given.
 */
data class Intake(
    val calorias: Int,
    val diaSemanaIngesta: Int,
    val hora: String? = null,
    // diet: the meal's name and dishes, the nutritionist's notes, and whether the member ate it
    val name: String = "",
    val description: String = "",
    val observation: String? = null,
    val validated: Boolean = false,
    val idIngesta: Int
)
