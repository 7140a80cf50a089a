package app.listeners

import android.widget.ProgressBar

/** What a meal row of the diet reports to its screen. */
interface DietIntakeListener {
    /** A tap on the meal at [position] of the menu shown. */
    fun onItemClick(position: Int)

    /** The meal's eaten switch changed; [progressBar] shows until the day loads again. */
    fun onMealToggled(position: Int, isValidated: Boolean, progressBar: ProgressBar?)

    /** The meal's notes, under [title]. */
    fun showInfo(title: String, message: String?)

    // The same three under the names the row's listeners call (MultiClickListener 9,
    // SyncToggleListener, ActionClickListener 0).
    fun onIntakeClick(position: Int) = onItemClick(position)

    fun onSyncToggled(position: Int, checked: Boolean, progressBar: ProgressBar?) = onMealToggled(position, checked, progressBar)

    fun showNotes(title: String, message: String?) = showInfo(title, message)
}
