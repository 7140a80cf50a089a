/*
 * Holds a TableTestInfoBinding for FitQuestAdapter and uses its cancelButton view as the row's
 * itemView.
 */
package healthtest.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TableTestInfoBinding

class FitQuestViewHolder(@JvmField val binding: TableTestInfoBinding) :
    RecyclerView.ViewHolder(binding.cancelButton) {
    companion object {
        const val viewType = 0
    }
}
