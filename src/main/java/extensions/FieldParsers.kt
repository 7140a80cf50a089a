package extensions

import android.widget.EditText
import utils.poundsToKg

/** The field's number, read with a dot or a comma; 0 when empty or not a number. */
fun parseDecimal(field: EditText): Double =
    field.text.toString().trim().replace(',', '.').toDoubleOrNull() ?: 0.0

/** A weight in kg; in the imperial system the field holds pounds. */
fun parseWeight(field: EditText, imperial: Boolean): Double =
    parseDecimal(field).let { if (imperial) it.poundsToKg() else it }

/** A height in whole cm. */
fun parseHeight(field: EditText): Int = Math.round(parseDecimal(field)).toInt()

/** A height given in feet and inches, in whole cm. */
fun parseImperialHeight(feet: EditText, inches: EditText): Int =
    Math.round((parseDecimal(feet) * 12 + parseDecimal(inches)) * 2.54).toInt()
