/*
 * Adapts SessionGroupListener to HistoricalSessionsFragment: each group click passes the exercise
 * and that day's HistoricalSession list, unchanged, to openSeries.
 */
package session

import app.training.selector.SessionGroupListener
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment

/** A day of an exercise's history, tapped: its series open read-only. */
class HistoricalSessionListener(private val fragment: HistoricalSessionsFragment) : SessionGroupListener {
    override fun onGroupClick(exercise: Exercise, group: ArrayList<HistoricalSession>) {
        fragment.openSeries(exercise, group)
    }
}
