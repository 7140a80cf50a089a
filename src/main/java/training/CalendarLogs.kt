/*
 * Holds one calendar entry: its type and title, with an optional session, exercise and session
 * image URLs, all null by default.
 */
package training

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

data class CalendarLogs(
    val type: CalendarLogType,
    val title: String,
    val session: Session? = null,
    val exercise: Exercise? = null,
    val urlSession: String? = null,
    val urlSessionBackground: String? = null
)
