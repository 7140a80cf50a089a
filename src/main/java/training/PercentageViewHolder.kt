/*
 * Keeps a picker row's binding and its listener together for whoever binds the row.
 */
package training

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleItemBinding

/** A row of the percentage picker; a click reports its percentage to the listener. */
class PercentageViewHolder(
    val binding: SimpleItemBinding,
    val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    interface Listener {
        fun onPercentageSelected(percentage: Int)
    }
}
