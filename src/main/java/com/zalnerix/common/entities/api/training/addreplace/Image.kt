/*
 * An image address for catalogue exercises and sports; url may be null.
 */
package com.zalnerix.common.entities.api.training.addreplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val url: String?
) : Parcelable
