/*
 * Holder for an add-new-element binding rooted at constraintRoot, with an expanded flag fixed at
 * construction.
 */
package app.ui.calendar

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding

class UnitViewHolder(
    val binding: AddNewElementBinding,
    val expanded: Boolean,
) : RecyclerView.ViewHolder(binding.constraintRoot) {

    companion object {
        const val headerViewType: Int = 0
    }
}
