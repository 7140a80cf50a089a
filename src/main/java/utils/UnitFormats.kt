/*
 * Converts between kilograms and pounds, rounds half up, formats with up to two decimals, and
 * turns a height in centimetres into a feet-and-inches number.
 */
package utils

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.kgToPounds(): Double = this * 2.20462

fun Double.poundsToKg(): Double = this / 2.20462

fun Double.roundFloatTo(decimals: Int): Double = this.toBigDecimal().setScale(decimals, RoundingMode.HALF_UP).toDouble()

/** The number with up to two decimals, with the default locale's separator. */
fun Double.toDecimalString(): String = DecimalFormat("0.##").format(this)

/** A height in cm as feet plus inches over a hundred: 180.34 cm gives 5.11 (5 ft 11 in). */
fun Double.toInchesAndFootInternational(): Double {
    // Rounds to whole inches first, so 182.5 cm is 71.85 inches, which rounds to 72. That is 6 ft
    // 0 in, and the result is 6.0.
    val inches = Math.round(this / 2.54).toInt()
    return inches / 12 + (inches % 12) / 100.0
}
