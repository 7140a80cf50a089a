/*
 * Row holder for one objective's group of templates, used as view type 2 whenever the adapter is
 * not filtered.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.ItemSelfTrainingByObjectiveBinding

class ObjectiveViewHolder(
    val delegate: ObsaLinDelegate,
    val binding: ItemSelfTrainingByObjectiveBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val OBJECTIVE_VIEW_TYPE = 2
    }
}
