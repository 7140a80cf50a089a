package com.zalnerix.common.entities.api

/** The member's personal data; birthdate as yyyy-MM-dd'T'HH:mm:ss, gender 0 male and 1 female. */
data class PersonalData(
    val name: String,
    val lastName: String,
    val email: String,
    val birthdate: String,
    val gender: Int,
    val measurements: Measurements
) {
    /** Height in centimetres and weight in kilograms. */
    data class Measurements(val height: Double, val weight: Double)
}
