/*
 * A sport listed beside the center's classes, with its image.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sport(
    val id: Int,
    val name: String,
    val image: Image
) : Parcelable
