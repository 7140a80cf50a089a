package constants

/** The accepted range of each value of a weighing (kg, cm, BMI, %). */
object HeightLimits {
    val weightRange = 20.0..300.0
    val heightRange = 100..250
    val imcRange = 10.0..60.0
    val fatPercentageRange = 2.0..70.0
    val muscleMassRange = 5.0..150.0
}
