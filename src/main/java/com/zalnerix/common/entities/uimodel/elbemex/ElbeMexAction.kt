package com.zalnerix.common.entities.uimodel.elbemex

import java.io.Serializable

/** Opens the timetable on the day of a diary activity (id, server date). */
data class ElbeMexAction(
    val id: Int,
    val date: String?
) : Serializable
