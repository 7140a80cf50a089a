/*
 * Groups the available time strings for one date with a duration, the rooms and one Staff entry.
 */
package com.zalnerix.common.entities.api.onboarding

data class TaskAvailability(
    val availableTimes: List<String>,
    val date: String,
    val duration: Int,
    val rooms: List<Room>,
    val staff: Staff
)
