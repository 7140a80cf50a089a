package app.common

/**
 * Heights accepted, both ends included: in centimeters, or in feet, as the sign-up's imperial height
 * ("feet.inches") rounds to.
 */
object HeightLimits {
    @JvmField
    val HEIGHT_RANGE = 1..250

    @JvmField
    val heightRange = HEIGHT_RANGE
}
