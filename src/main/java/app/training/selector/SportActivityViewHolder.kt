package app.training.selector

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import wm.AddOrReplaceDelegate
import app.databinding.ViewItemSportOrActivityBinding

/**
 * Holds the binding and shared selection state for one sport or activity row.
 */
class SportActivityViewHolder(
    val binding: ViewItemSportOrActivityBinding,
    val delegate: AddOrReplaceDelegate,
    val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root)
