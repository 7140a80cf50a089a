/*
 * One shared holder of the bounds for each weighing value; HEIGHT_RANGE is the same IntRange
 * object as heightRange under a second name.
 */
package constants

/**
 * The accepted range of each value of a weighing (kg, cm, BMI, %). The height's bounds the scale
 * configuration's too, and the sign-up's, which reads it as HEIGHT_RANGE (both send centimeters).
 */
object HeightLimits {
    val weightRange = 20.0..300.0
    @JvmField
    val heightRange = 100..250
    @JvmField
    val HEIGHT_RANGE = heightRange
    val imcRange = 10.0..60.0
    val fatPercentageRange = 2.0..70.0
    val muscleMassRange = 5.0..150.0
}
