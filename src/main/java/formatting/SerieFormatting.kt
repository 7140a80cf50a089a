package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounded half up to decimals places. */
fun Double.roundTo(decimals: Int): Double = BigDecimal(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

/** The number with a dot as decimal separator and no trailing zeros: 72.50 is "72.5". */
fun Double.dotNumberFormat(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/** Pounds to kilograms. */
fun lbToKg(pounds: Double): Double = pounds * 0.45359237

/** Meters to miles. */
fun Double.toMiles(): Double = this / 1000 * 0.621371
