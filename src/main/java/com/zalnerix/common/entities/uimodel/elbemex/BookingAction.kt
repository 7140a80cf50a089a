package com.zalnerix.common.entities.uimodel.elbemex

import java.io.Serializable

/**
 * What a booking screen is opened for: a diary activity (idTask) with its staff assignment
 * (idStaffAssignTask), shown as name, photo, room, staff, date and duration; idType is the
 * activity's DiaryActivityActions id.
 */
data class BookingAction(
    val idTask: Int? = null,
    val idSchedule: Int? = null,
    val idStaffAssignTask: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val type: BookingActionType = BookingActionType.BOOK_APPOINTMENT,
    val urlPhoto: String? = null,
    val room: String? = null,
    val duration: Int = 0,
    val credits: Int? = null,
    val url: String? = null,
    val staff: String? = null,
    val date: String? = null,
    val idType: Int = 0
) : Serializable
