/*
 * Lists questionnaires in a RecyclerView, one row per StateQuestionnaireItem, showing its name and
 * whether it has been answered. An answered row shows a green-tinted check icon and a prompt to
 * show answers. Other rows show a round icon and a prompt to answer. Row clicks go to an
 * ExerciseItemClickListener that is given this adapter, whose list and NavController are public.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.ExerciseItemClickListener
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ItemQuestionnaireBinding
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

class QuestionnaireAdapter(
    val listQuestionnaires: StateQuestionnaire,
    val navController: NavController
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQuestionnaireBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionnaireViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionnaireViewHolder).apply {
            // A new listener with the current position is set on each bind, so a recycled row
            // reports the position it now shows.
            itemView.setOnClickListener(ExerciseItemClickListener(this@QuestionnaireAdapter, position, 2))
            val currentQuestionnaire = getCurrentQuestionnaire(position)
            binding.tvQuestionnaireName.text = currentQuestionnaire.name
            val questionnaireImage = binding.ivQuestionnaireAnswered
            // An empty completedOn string counts as unanswered, the same as null.
            if (!currentQuestionnaire.completedOn.isNullOrEmpty()) {
                questionnaireImage.setImageResource(R.drawable.ic_check_circle)
                DrawableCompat.setTint(
                    questionnaireImage.drawable,
                    ContextCompat.getColor(binding.root.context, R.color.status_green)
                )
                binding.tvQuestionnaireStatus.text = binding.root.context.getString(R.string.txt_show_answers)
            } else {
                questionnaireImage.setImageResource(R.drawable.ic_round)
                binding.tvQuestionnaireStatus.text = binding.root.context.getString(R.string.txt_answer)
            }
        }
    }

    private fun getCurrentQuestionnaire(position: Int): StateQuestionnaireItem {
        return listQuestionnaires.get(position)
    }

    override fun getItemCount(): Int {
        return listQuestionnaires.size
    }
}
