/*
 * Holds the binding for one category row in DalvoTixFilterAdapter's grouped mode.
 */
package dalvotix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupOptionsBinding

class GroupOptionsViewHolder(val binding: ItemGroupOptionsBinding):
    RecyclerView.ViewHolder(binding.root)
