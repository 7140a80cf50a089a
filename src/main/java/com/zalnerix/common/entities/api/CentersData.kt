package com.zalnerix.common.entities.api

/** A center the member belongs to, as listed when switching center. */
data class CentersData(
    val id: Int,
    val name: String
)
