/*
 * Hosts a CalendarFragment in a child frame and passes it the callbacks that were set on this
 * fragment.
 */
package logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.calendar.navigation.CalendarFragment
import app.calendar.navigation.CalendarFragmentCallbacks
import com.proyecto.sportcentinela.R

/** The profile's training logs tab: the training calendar, reporting to [listener]. */
class TrainingLogsFragment : Fragment() {
    /**
     * Must be set before the view is created, because it is copied into the calendar in
     * onViewCreated; changes made after that never reach the calendar.
     */
    var listener: CalendarFragmentCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_training_logs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the calendar by itself, but as a new
        // instance its listener is null, so only the listener is set again.
        val calendar = childFragmentManager.findFragmentById(R.id.frame_training_logs)
        if (calendar == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frame_training_logs, CalendarFragment().apply { listener = this@TrainingLogsFragment.listener })
                .commit()
        } else {
            (calendar as? CalendarFragment)?.listener = this@TrainingLogsFragment.listener
        }
    }
}
