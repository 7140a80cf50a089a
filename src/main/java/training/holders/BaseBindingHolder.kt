/*
 * Holds an AddNewElementBinding as a RecyclerView row, with an enabled flag that defaults to
 * false.
 */
package training.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding

class BaseBindingHolder(
    val binding: AddNewElementBinding,
    val enabled: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
