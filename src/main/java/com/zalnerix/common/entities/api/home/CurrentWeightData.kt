package com.zalnerix.common.entities.api.home

/** The member's last weighing, shown on the diary's weight card. */
data class CurrentWeightData(
    val weight: Double,
    val massFat: Double,
    val massMuscle: Double,
    val date: String?
)
