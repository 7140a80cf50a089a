package training.series

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding
import com.zalnerix.common.entities.api.training.series.EditSerieData

/** The series editor's "add series" row; enabled hides it. */
class AddSerieViewHolder(
    val serieData: EditSerieData?,
    val binding: AddNewElementBinding,
    val enabled: Boolean = false
) : RecyclerView.ViewHolder(binding.root)
