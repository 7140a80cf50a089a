package com.zalnerix.common.entities.api

/** An ad of the member's center: its image and text, and the link it opens (empty for none). */
data class AdsData(
    val id: Int,
    val url: String,
    val image: String?,
    val text: String?
)
