package app.common

/** Heights accepted, in centimeters, both ends included. */
object HeightLimits {
    @JvmField
    val HEIGHT_RANGE = 50..250

    @JvmField
    val heightRange = HEIGHT_RANGE
}
