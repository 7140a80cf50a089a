package app.obsalin.ui

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask
import utils.ColorParser

class SearchTextWatcher(
    private val viewHolder: FilterHeaderViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Any edit cancels a pending search before afterTextChanged reschedules it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewHolder.searchTimer?.cancel()
    }

    override fun afterTextChanged(s: Editable?) {
        // Restart the debounce so the query is sent 1.5 s after the last edit
        viewHolder.searchTimer?.cancel()
        // A new Timer per edit, since a cancelled Timer cannot schedule again.
        viewHolder.searchTimer = Timer()
        viewHolder.searchTimer?.schedule(object : TimerTask() {
            // Runs on the Timer's background thread, so the delegate and hideKeyboard are
            // posted back to the UI thread.
            override fun run() {
                viewHolder.itemView.post {
                    ColorParser.hideKeyboard(viewHolder.itemView.context, viewHolder.itemView)
                    // Only this path normalizes the query; the objective picker sends the raw search
                    // text.
                    viewHolder.delegate.onFilterChanged(viewHolder.selectedObjectiveId, ColorParser.normalizeText(viewHolder.etSearch.text.toString()))
                }
            }
        }, 1500L)
    }
}
