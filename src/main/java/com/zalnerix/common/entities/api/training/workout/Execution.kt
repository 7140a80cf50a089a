package com.zalnerix.common.entities.api.training.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A way of performing an exercise (for example a tempo), with the colour that marks it.
 */
@Parcelize
data class Execution(
    val id: Int,
    val name: String,
    val color: String
) : Parcelable
