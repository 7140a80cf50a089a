/*
 * Bundles one history group's display date, exercise, sessions keyed by idDetail and click
 * listener for a single date row.
 */
package app.training.selector

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

class SessionGroupItem(
    val name: String,
    val exercise: Exercise,
    val group: Pair<Long, ArrayList<HistoricalSession>>,
    val listener: SessionGroupListener
)
