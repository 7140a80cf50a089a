/*
 * Holds one body measurement (a body part code, a perimeter value, a date string and an id), made
 * Parcelable through kotlinx Parcelize so it can be placed in an Android Bundle or Intent.
 */
package com.zalnerix.common.entities.api.healthtest.measurements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasurementsDataItem(
    val bodyPart: Int,
    val date: String,
    val id: Int,
    val perimeter: Double
) : Parcelable
