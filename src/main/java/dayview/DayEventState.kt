/*
 * The three looks a DayView can take, set through setEventState.
 */
package dayview

/** How a day of the month grid shows: the selected day, a day with logs, or a day without. */
enum class DayEventState {
    SELECTED_DAY, TRAINING_DAY, FREE_DAY
}
