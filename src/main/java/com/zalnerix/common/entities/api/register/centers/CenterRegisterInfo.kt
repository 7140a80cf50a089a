package com.zalnerix.common.entities.api.register.centers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The center chosen in the sign-up form, carried through the sign-up steps. */
@Parcelize
data class CenterRegisterInfo(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    val nonMetric: Boolean
) : Parcelable {
    /** Heights in feet and inches, dates month first. */
    fun isImperialMetric(): Boolean = nonMetric
}
