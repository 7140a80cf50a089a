/*
 * Compares each finished edit of the member's observation field with the holder's saved
 * observation, and shows or hides the save button to match.
 */
package training.series

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import training.actions.SerieActions

/**
 * Offers the save button once the member's observation differs from the saved one; the button
 * saves the text.
 */
class ObservationTextWatcher(
    private val holder: ObservationViewHolder,
    private val actions: SerieActions
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // A null saved observation counts as empty text, so an empty field with nothing saved
        // keeps the button hidden.
        holder.binding.saveButton.visibility = if (text != holder.observation.orEmpty()) View.VISIBLE else View.GONE
        // The listener is replaced after every edit, so the button always saves the latest text.
        holder.binding.saveButton.setOnClickListener { actions.saveObservation(text) }
    }
}
