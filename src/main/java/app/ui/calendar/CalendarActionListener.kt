/*
 * Receives the calendar screen's user actions; extending OnDateSelectedListener lets the same
 * object also take date selections.
 */
package app.ui.calendar

import com.zalnerix.common.entities.api.training.Exercise
import training.CalendarLogs

interface CalendarActionListener : OnDateSelectedListener {

    fun onDaySelected(timeInMillis: Long)
    fun onLogClicked()
    fun onSessionClicked(item: CalendarLogs)
    fun onExerciseClicked(exercise: Exercise)
}
