/*
 * Holds plain data classes for external activities: a Resource wrapper that carries a load's
 * state, and the service, transaction, center settings and cancellation request passed around with
 * it. All of them are data classes, so their equality and copy come from their fields.
 */
package com.zalnerix.externalactivities.data

/** A value being loaded: LOADING, then SUCCESS with data or ERROR with a message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        /**
         * Only success carries data and only error carries a message; loading carries neither.
         */
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}

/** A service booked with a staff member (a staff task), with the credit movement it made. */
data class Service(val name: String?, val transaction: Transaction?)

data class Transaction(val idTransaction: Int?, val balance: Int?)

/** How the member's center shows external activities: its sport credits, and the zone of its times. */
data class MDActivity(val showSportCredits: Boolean, val zoneIana: String)

/** Cancelling an external activity: the diary task, its type and the reservation (staff assignment). */
data class CancelActivityRequest(val idTask: Int, val activityType: Int, val classReservation: Int)
