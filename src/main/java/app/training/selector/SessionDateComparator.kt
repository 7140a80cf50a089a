/*
 * Orders historical sessions by dateCompleted in descending order, newest first, by passing o2
 * before o1 to compareValues.
 */
package app.training.selector

import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class SessionDateComparator : Comparator<HistoricalSession> {

    override fun compare(o1: HistoricalSession, o2: HistoricalSession): Int {
        return compareValues(o2.dateCompleted, o1.dateCompleted)
    }
}
