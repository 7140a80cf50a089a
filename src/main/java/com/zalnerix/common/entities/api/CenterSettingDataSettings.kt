package com.zalnerix.common.entities.api

/** The center's settings: its booking type and its public pages. */
data class CenterSettingDataSettings(
    val bookingType: Int,
    val publicCapacityUrl: String?,
    val publicFAQUrl: String?,
    val publicLOPDUrl: String?
)
