/*
 * Callback for a tapped history date row; it receives the exercise and the sessions of that row's
 * group.
 */
package app.training.selector

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

interface SessionGroupListener {
    fun onGroupClick(exercise: Exercise, group: ArrayList<HistoricalSession>)
}
