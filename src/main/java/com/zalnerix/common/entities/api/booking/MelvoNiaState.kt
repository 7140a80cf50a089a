/*
 * The seat states that a Place carries in classes with numbered seats.
 */
package com.zalnerix.common.entities.api.booking

/** The state of a numbered seat for the signed-in member. */
enum class MelvoNiaState {
    FREE_PLACE,
    OCCUPIED_PLACE,
    YOUR_PLACE
}
