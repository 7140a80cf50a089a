/*
 * Lets a booking detail screen hand the tapped BookingData to its host.
 */
package booking

import com.zalnerix.common.entities.uimodel.elbemex.BookingData

/** Told which slot of the booking detail the member taps. */
interface BookingDetailsListener {
    fun onDetailsClick(details: BookingData)
}
