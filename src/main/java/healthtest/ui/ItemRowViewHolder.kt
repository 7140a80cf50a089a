/*
 * Wraps a RowWrapTextInfoBinding for StrengthTestAdapter rows and uses its relativeLayout as the
 * row's itemView.
 */
package healthtest.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowWrapTextInfoBinding

class ItemRowViewHolder(val binding: RowWrapTextInfoBinding) :
    RecyclerView.ViewHolder(binding.relativeLayout) {
    companion object {
        const val viewType = 0
    }
}
