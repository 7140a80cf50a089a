package app.forms

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormDynamicBinding

/**
 * ViewHolder for presenting a [FormQuestion] in a [RecyclerView].
 *
 * @property binding The View Binding object that contains references to the views in the layout.
 *   @property completed Boolean indicating whether the question has been answered in the past or is yet to be answered.
 *   @property mode Integer mode handed on to the question helpers.
 */

class FormQuestionViewHolder(
    val binding: FormDynamicBinding,
    val completed: Boolean,
    val mode: Int
) :
    RecyclerView.ViewHolder(binding.root)
