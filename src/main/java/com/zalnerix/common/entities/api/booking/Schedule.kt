/*
 * Models one timetable class with its activity, room, staff, difficulty, booking rules and, when
 * seats are numbered, its seats. places and favorite are mutable, so a row can take a new seat map
 * or favourite mark without a new Schedule.
 */
package com.zalnerix.common.entities.api.booking

/**
 * One class of the timetable, as the booking server sends it for the signed-in member:
 * bookingState is the code the row's button is drawn from, bookingStateText its label.
 */
data class Schedule(
    val id: Int,
    val activity: ScheduleActivity,
    val room: Room,
    val staff: ScheduleStaff?,
    val timeStart: String,
    val duration: Int,
    val scaleDifficulty: ScaleDifficulty?,
    val bookingInfo: BookingInfo,
    val bookingState: Int,
    val bookingStateText: String,
    var places: ArrayList<Place>?,
    var favorite: Boolean
)

/**
 * The activity this class belongs to; urlPhoto is always present, but description may be null.
 */
data class ScheduleActivity(
    val id: Int,
    val name: String,
    val description: String?,
    val urlPhoto: String
)

/**
 * Wraps just the room's display name.
 */
data class Room(val room: String)

/**
 * Both name parts may be null, and a Schedule may have no staff at all.
 */
data class ScheduleStaff(val name: String?, val lastName: String?)

/**
 * A difficulty label; the Schedule's scale and the name inside it may both be null.
 */
data class ScaleDifficulty(val name: String?)

/** How the class is booked: streaming, numbered seats (seatByRow a row), paid with credits, waiting list reminders. */
data class BookingInfo(
    val isStreaming: Boolean,
    val isNumberedSeat: Boolean,
    val seatByRow: Int,
    val isReservable: Boolean,
    val isPayment: Boolean,
    val amountCredits: Int,
    val sendNotification: Boolean,
    val automaticBooking: Boolean,
    val minutesWaitingList: Int
)

/** A numbered seat of a class. */
data class Place(val position: Int, val state: MelvoNiaState)
