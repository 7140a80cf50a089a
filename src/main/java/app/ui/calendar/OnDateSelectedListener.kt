/*
 * Callback that receives a selected date as a string.
 */
package app.ui.calendar

interface OnDateSelectedListener {
    fun onDateSelected(selectedDate: String)
}
