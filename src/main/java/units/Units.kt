/*
 * Extension functions that convert lengths and weights to imperial units, round them, and format
 * them for display.
 */
package units

import java.math.RoundingMode
import java.text.DecimalFormat

/** Centimeters to inches. */
fun Double.convertLength(): Double = this / 2.54

/** Kilograms to pounds. */
fun Double.convertWeight(): Double = this * 2.20462

/**
 * toBigDecimal reads the double's decimal text, so 2.345.roundTo(2) is 2.35.
 */
fun Double.roundTo(decimals: Int): Double = this.toBigDecimal().setScale(decimals, RoundingMode.HALF_UP).toDouble()

/** The number with up to two decimals, with the default locale's separator. */
fun Double.formatDecimal(): String = DecimalFormat("0.##").format(this)
