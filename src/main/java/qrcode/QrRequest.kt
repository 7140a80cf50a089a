/*
 * Each constant's requestKey links a reader's result to its listener.
 */
package qrcode

/** Who asked for a code read, under the fragment-result key it listens on. */
enum class QrRequest(val requestKey: String) {
    BOOKING_DETAIL("BOOKING_DETAIL_QR"),
}
