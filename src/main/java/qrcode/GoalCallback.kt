/*
 * Reacts to LiveData values for one screen. The kind fixed at construction picks the branch, and
 * that branch casts target to its screen. Only kind 8 is handled; any other kind ignores every
 * value.
 */
package qrcode

import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment

/**
 * Observes a screen's result by kind. Kind 8: the series editor's observation was saved (or, null,
 * was not).
 */
class GoalCallback(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> {
                // Target must be a WorkoutDetailsFragment that is attached, or the cast or
                // requireContext throws.
                val fragment = target as WorkoutDetailsFragment
                // A null value selects the generic error message instead of the saved one.
                val saved = value as EditSerieData?
                Toast.makeText(
                    fragment.requireContext(),
                    if (saved != null) R.string.txt_observation_saved else R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
