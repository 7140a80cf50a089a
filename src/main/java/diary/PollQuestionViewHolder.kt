/*
 * Holds the dynamic form binding for one question row.
 */
package diary

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormDynamicBinding

class PollQuestionViewHolder(val binding: FormDynamicBinding) : RecyclerView.ViewHolder(binding.root) {
  }
