package formatting

/** [value] with [decimals] decimal places, in the device's locale (12.5 with 2 gives "12.50"). */
fun formatDecimals(value: Double, decimals: Int): String = "%.${decimals}f".format(value)

/** The same, called on the value. */
@JvmName("formatDecimalsOf")
fun Double.formatDecimals(decimals: Int): String = formatDecimals(this, decimals)
