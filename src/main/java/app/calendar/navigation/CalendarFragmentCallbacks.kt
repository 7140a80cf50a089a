/*
 * Receiver for CalendarFragment's exercise and session clicks and for the chosen date-time in
 * epoch milliseconds.
 */
package app.calendar.navigation

import com.zalnerix.common.entities.api.training.Exercise
import training.CalendarLogs

interface CalendarFragmentCallbacks {
        fun openExercise(exercise: Exercise)

        fun handleEvent(calendarLog: CalendarLogs)

        fun onDateChanged(time: Long)

    }
