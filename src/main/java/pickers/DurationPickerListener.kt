/*
 * One callback that carries the picked duration split into three integers.
 */
package pickers

/** Told the duration picked, in hours, minutes and seconds. */
interface DurationPickerListener {
    fun onDurationSelected(hours: Int, minutes: Int, seconds: Int)
}
