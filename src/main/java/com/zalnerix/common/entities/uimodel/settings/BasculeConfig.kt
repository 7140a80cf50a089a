package com.zalnerix.common.entities.uimodel.settings

/** The smart scale's profile: birthdate as yyyy-MM-dd, height in cm, gender 0/1, activity level 1 to 4. */
data class BasculeConfig(
    val birthdate: String,
    val height: Int,
    val gender: Int,
    val activityLevel: Int
)
