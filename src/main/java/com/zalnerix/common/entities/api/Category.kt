package com.zalnerix.common.entities.api

/** A category of virtual classes with its videos. */
data class Category(
    val id: Int,
    val title: String,
    val videos: ArrayList<Video>
)
