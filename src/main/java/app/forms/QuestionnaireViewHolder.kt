/*
 * Holds the questionnaire row binding so QuestionnaireAdapter can set its name, icon and status.
 */
package app.forms

import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.ItemQuestionnaireBinding

class QuestionnaireViewHolder(val binding: ItemQuestionnaireBinding) :
    RecyclerView.ViewHolder(binding.root)
