/*
 * The two callbacks of a session list: leave, or open the tapped session.
 */
package trainingactions

import com.zalnerix.common.entities.api.training.Session

/** A template's session list: back, or a session opened. */
interface WorkoutSessionClickListener {
    fun onBack()
    fun onSessionClick(session: Session)
}
