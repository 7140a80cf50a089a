/*
 * Parcelable models of a virtual class and its image, so they can be passed between screens in
 * bundles.
 */
package com.zalnerix.common.entities.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One virtual class. A premium class (isFree false) comes without url for a member without
 * premium, so it can be seen but not opened.
 */
@Parcelize
data class Video(
    val id: Int,
    val title: String,
    val description: String?,
    val image: VideoImage,
    val url: String?,
    val isFree: Boolean
) : Parcelable

/**
 * The class's picture; its url may be null, which leaves nothing to load.
 */
@Parcelize
data class VideoImage(val url: String?) : Parcelable
