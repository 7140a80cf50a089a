package constants

/**
 * The accepted range of each value of a weighing (kg, cm, BMI, %), whose height's also bounds the
 * scale configuration's; HEIGHT_RANGE is the sign-up's, in centimeters or in feet, as its imperial
 * height ("feet.inches") rounds to.
 */
object HeightLimits {
    val weightRange = 20.0..300.0
    @JvmField
    val HEIGHT_RANGE = 1..250
    @JvmField
    val heightRange = 100..250
    val imcRange = 10.0..60.0
    val fatPercentageRange = 2.0..70.0
    val muscleMassRange = 5.0..150.0
}
