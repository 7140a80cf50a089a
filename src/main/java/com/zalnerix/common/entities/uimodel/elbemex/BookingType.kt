/*
 * Only one booking mode is defined, ZALNERIX, and its id is 1.
 */
package com.zalnerix.common.entities.uimodel.elbemex

/** How a center books its classes; id is what the center settings carry. */
enum class BookingType(val id: Int) {
    ZALNERIX(1)
}
