/*
 * Holds the header row's binding and the filter state that the search watcher and the objective
 * picker share: the pending debounce timer, the search field and the chosen objective.
 */
package app.obsalin.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.ContentSelfTrainingHeaderBinding
import java.util.Timer

class FilterHeaderViewHolder(
    val delegate: ObsaLinDelegate,
    val objectiveNames: Map<Int, String>,
    val childFragmentManager: FragmentManager,
    val binding: ContentSelfTrainingHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    var searchTimer: Timer? = null
    val etSearch = binding.itemSearchTrainingPlan.etObsaLin
    /**
     * -1 stands for no objective chosen and is passed unchanged to onFilterChanged.
     */
    var selectedObjectiveId: Int = -1

    companion object {
        const val HEADER_TYPE = 0
    }
}
