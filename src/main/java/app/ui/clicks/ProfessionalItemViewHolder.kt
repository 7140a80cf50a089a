package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemChooseProfessionalsBinding
import delegates.ProfessionalItemDelegate

/**
 * Holds the binding and the delegate for one professional row.
 */
class ProfessionalItemViewHolder(val binding: ItemChooseProfessionalsBinding, val delegate: ProfessionalItemDelegate) :
    RecyclerView.ViewHolder(binding.root)
