/*
 * An object wrapper, so Java callers reach formatDecimals through DecimalFormatter.INSTANCE.
 */
package numberformat

import formatting.formatDecimals

/** CallbackAdapter's name for [formatDecimals]. */
object DecimalFormatter {
    fun format(value: Double, decimals: Int): String = formatDecimals(value, decimals)
}
