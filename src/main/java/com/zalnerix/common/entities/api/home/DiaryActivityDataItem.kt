package com.zalnerix.common.entities.api.home

/** One entry of the diary: action is its DiaryActivityActions id; a booked service has no date. */
data class DiaryActivityDataItem(
    val id: Int,
    val idAction: Int,
    val name: String,
    val description: String?,
    val urlImage: String?,
    val room: String?,
    val duration: Int,
    val url: String?,
    val staff: String?,
    val date: String?,
    val action: Int
)
