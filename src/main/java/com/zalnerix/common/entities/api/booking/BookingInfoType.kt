/*
 * Gives each kind of info row on a timetable class its title string and icon drawable.
 */
package com.zalnerix.common.entities.api.booking

import com.proyecto.sportcentinela.R

/** The kinds of info rows, each with its title and icon. */
enum class BookingInfoType(val resourceString: Int, val resourceImage: Int) {
    /**
     * All four kinds share one drawable; only the title resource differs.
     */
    BOOKING_INFO_TECHNICAL(R.string.txt_booking_info_technical, R.drawable.ic_booking_info),
    BOOKING_INFO_PLACE(R.string.txt_booking_info_place, R.drawable.ic_booking_info),
    BOOKING_INFO_DURATION(R.string.txt_booking_info_duration, R.drawable.ic_booking_info),
    BOOKING_INFO_LEVEL(R.string.txt_booking_info_level, R.drawable.ic_booking_info)
}
