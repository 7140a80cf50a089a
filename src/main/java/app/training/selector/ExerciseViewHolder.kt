/*
 * Holds a pair-row binding together with the shared selection state of elements chosen to add or
 * replace.
 */
package app.training.selector

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import app.databinding.PairBinding

class ExerciseViewHolder(
    val binding: PairBinding,
    val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root)
