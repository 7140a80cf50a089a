package com.zalnerix.common.entities.api.obsalin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A self-training template: a routine for one objective. */
@Parcelize
data class Template(
    val id: Int,
    val idObjective: Int,
    val description: String?
) : Parcelable
