@file:JvmName("Lists")

package units

import java.math.BigDecimal
import java.math.RoundingMode

/** Centimetres to metres. */
fun toMeters(centimeters: Double): Double = centimeters / 100

/** Grams to kilograms. */
fun toKilograms(grams: Double): Double = grams / 1000

/** Rounded half up to the given decimals, which it keeps when shown: round(175.4, 0) is 175. */
fun round(value: Double, decimals: Int): BigDecimal = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)

/** In the device's locale, with the value's decimals: 1.75 reads "1,75" in Spanish. */
fun format(value: BigDecimal): String = String.format("%.${value.scale()}f", value)
