/*
 * Orders session groups in descending order of their last session's dateCompleted, newest first;
 * each group must hold at least one session, because last() throws on an empty list.
 */
package app.training.selector

import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class GroupDateComparator() :
    Comparator<Pair<Long, ArrayList<HistoricalSession>>> {

    override fun compare(
        o1: Pair<Long, ArrayList<HistoricalSession>>,
        o2: Pair<Long, ArrayList<HistoricalSession>>
    ): Int {
        return compareValues(o2.second.last().dateCompleted, o1.second.last().dateCompleted)
    }
}
