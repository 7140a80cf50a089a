/*
 * Turns a tap on a session row into the adapter's session callback; for example, adapter position
 * 1, the first row after the summary, becomes session index 0.
 */
package chat.ui

import android.view.View
import app.training.selector.WorkoutResumeAdapter

/**
 * Click on a row of the routine's sessions: position is the adapter position, one past the
 * session's index because of the summary row.
 */
class ProfessionalClickListener(
    private val position: Int,
    private val adapter: WorkoutResumeAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.actions.onSessionSelected(position - 1)
    }
}
