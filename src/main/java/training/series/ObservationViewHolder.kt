/*
 * Holds the observations row. bindObservation loads the saved text, locks the input when enabled
 * is true, hides save and shows the view for the tab already selected. ObservationTabListener
 * calls showTab on tab changes, and ObservationTextWatcher reads observation and the save button.
 */
package training.series

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.series.ObservationBinding
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The series editor's observations: the trainer's, and the member's own (observation) to edit
 * and save. enabled makes it read-only.
 */
class ObservationViewHolder(
    val observation: String?,
    val binding: ObservationBinding,
    val enabled: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    fun bindObservation(exercise: Exercise) {
        // Setting the text fires any attached TextWatcher; save is hidden on the next steps, so
        // binding never leaves it shown.
        binding.observationInput.setText(observation)
        binding.observationInput.isEnabled = !enabled
        binding.saveButton.visibility = View.GONE
        // Reapplies the current tab, so a recycled row shows the view that matches its tab.
        showTab(binding.tabLayoutTabsFragment.selectedTabPosition)
    }

    /** Tab 0 shows the trainer's observations, tab 1 the member's. */
    fun showTab(position: Int) {
        // Any position other than 0 counts as the member's tab.
        binding.observationText.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.obsExerInput.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    /**
     * Hides save along with focus, so an unsaved edit has no button until the text changes again.
     */
    fun clearFocus() {
        binding.observationInput.clearFocus()
        binding.saveButton.visibility = View.GONE
    }

    /** The self-training series list's name for bindObservation. */
    fun bind(exercise: Exercise) = bindObservation(exercise)
}
