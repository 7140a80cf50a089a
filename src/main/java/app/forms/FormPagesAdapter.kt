/*
 * Shows each page of a questionnaire form as one RecyclerView row. Inside each row it builds a
 * vertical nested RecyclerView whose FormQuestionAdapter renders that page's questions. The
 * completed flag given to the question adapter is read from form.isCompleted, and mode is passed
 * through unchanged.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.FragmentFormPageBinding
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * Adapter for managing [FormPage] objects within a [RecyclerView].
 *
 * @property form The [CompleteForm] containing the list of [FormPage]s to be displayed.
 * @property mode The integer representing the modality of questionnary
 */

class FormPagesAdapter(
    val form: FormMapper.CompleteForm,
    isCompleted: Boolean = false,
    private val mode: Int = 0,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val fragmentFormPageBinding =
            FragmentFormPageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return FormPageViewHolder(fragmentFormPageBinding)
    }

    /**
     * Each bind sets a new layout manager and a new FormQuestionAdapter on the nested list, so a
     * recycled row never keeps the questions of the page it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FormPageViewHolder).let {
            val page = form.pages[position]
            val completed = form.isCompleted
            it.binding.recyclerViewForm.apply {
                layoutManager = LinearLayoutManager(it.itemView.context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                adapter = FormQuestionAdapter(page.questions, completed, mode = mode)
            }
        }
    }

    /**
     * One row per page; a form with an empty page list shows no rows.
     */
    override fun getItemCount() = form.pages.size
}
