/*
 * Holds a poll's name, start and end dates, room name and staff, all as plain strings.
 */
package com.zalnerix.common.entities.api.polls

data class InfoDetail(
    val dateEnd: String,
    val dateStart: String,
    val name: String,
    val roomName: String,
    val staff: String
)
