/*
 * Holds the binding for one video row in DalvoTixByObjectiveAdapter.
 */
package dalvotix

import androidx.recyclerview.widget.RecyclerView
import pj.ItemDalvoTixByObjectiveBinding

class VirtualClassViewHolder(val binding: ItemDalvoTixByObjectiveBinding) :
    RecyclerView.ViewHolder(binding.root)
