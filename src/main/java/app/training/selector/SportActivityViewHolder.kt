/*
 * Holds one sport or activity row binding plus the delegate and selection state its adapter binds
 * against; VIEW_TYPE fixes this row kind's type value at 0.
 */
package app.training.selector

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import delegates.AddOrReplaceDelegate
import app.databinding.ViewItemSportOrActivityBinding

class SportActivityViewHolder(
    @JvmField val binding: ViewItemSportOrActivityBinding,
    @JvmField val delegate: AddOrReplaceDelegate,
    @JvmField val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
