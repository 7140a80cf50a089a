/*
 * Request bodies for the timetable: a day's classes, a booking, a favourite change and joining a
 * waiting list.
 */
package com.zalnerix.common.entities.api.booking

/** The timetable of one day ("yyyy-MM-dd"). */
data class ScheduleDay(val date: String, val schedules: ArrayList<Schedule>)

/** A booking; place is the chosen seat of a class with numbered seats. */
data class BookingRequest(val idSchedule: Int, val place: Int?)

/**
 * Adds an activity to the favourites when isAddFavorite is true and removes it when false.
 */
data class FavoriteRequest(val idActivity: Int, val isAddFavorite: Boolean)

/** Joining a waiting list, with the reminder chosen (see ReminderMode.Option). */
data class WaitingListRequest(
    val idSchedule: Int,
    val notification: Boolean,
    val automaticBooking: Boolean?,
    val minutes: Int
)
