/*
 * Converts metric amounts, rounds half up, and formats the result in the device's locale. round
 * returns a BigDecimal whose scale is the decimals asked for, and format writes exactly that many
 * decimals.
 */
package units

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal.valueOf reads the double's shortest decimal text, so round(1.005, 2) is 1.01 and not
 * 1.00; convertDistance(1609.344) is about 1.0.
 */
object Lists {
    /** Centimetres to metres. */
    @JvmStatic
    fun toMeters(centimeters: Double): Double = centimeters / 100

    /** Grams to kilograms. */
    @JvmStatic
    fun toKilograms(grams: Double): Double = grams / 1000

    /** Rounded half up to the given decimals, which it keeps when shown: round(175.4, 0) is 175. */
    @JvmStatic
    fun round(value: Double, decimals: Int): BigDecimal = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)

    /** In the device's locale, with the value's decimals: 1.75 reads "1,75" in Spanish. */
    @JvmStatic
    fun format(value: BigDecimal): String = String.format("%.${value.scale()}f", value)

    /** Rounded half up to the given decimals: roundTo(1.609, 2) is 1.61. */
    @JvmStatic
    fun roundTo(value: Double, decimals: Int): Double = round(value, decimals).toDouble()

    /** Meters to miles, for the imperial units. */
    @JvmStatic
    fun convertDistance(meters: Double): Double = meters / 1000 * 0.621371
}
