package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Opens the timetable on the day of a diary activity (id, server date). */
@Parcelize
data class ElbeMexAction(
    val id: Int,
    val date: String?
) : Parcelable
