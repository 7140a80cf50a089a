/*
 * Holds the header binding rooted at container; the adapter wires its back and mark-all clicks.
 */
package notificationhistory

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PanelBinding

class HeaderViewHolder(val binding: PanelBinding) :
    RecyclerView.ViewHolder(binding.container) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
