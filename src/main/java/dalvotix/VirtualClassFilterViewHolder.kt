/*
 * Holds the binding for one flat filtered-video row in DalvoTixFilterAdapter.
 */
package dalvotix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDalvoTixFilterBinding

class VirtualClassFilterViewHolder(val binding: ItemDalvoTixFilterBinding):
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_FILTER = 0
    }

}
