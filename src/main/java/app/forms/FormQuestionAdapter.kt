/*
 * Renders each question of one form page as a row whose content is built in code. Each row gets a
 * title plus radio buttons, checkboxes, checkboxes with comment fields, or a single text field,
 * chosen by the question's typeEnum. Each bind creates a fresh state helper for that question and
 * attaches listeners that are given the helper and the context. Those listeners are how view
 * events reach the question state, instead of being handled in the adapter. The completed flag and
 * mode come from the constructor and are given to every view holder.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import app.databinding.FormDynamicBinding
import com.proyecto.sportcentinela.databinding.ItemFormCheckboxBinding
import com.proyecto.sportcentinela.databinding.ItemFormCheckboxWithTextBinding
import com.proyecto.sportcentinela.databinding.ItemFormEdittextBinding
import com.proyecto.sportcentinela.databinding.ItemFormRadiobuttonBinding
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import formcomponents.CheckOptionChangeListener
import formcomponents.CheckQuestionState
import formcomponents.CheckTextChangeListener
import formcomponents.CheckTextQuestionState
import formcomponents.RadioQuestionState
import formcomponents.TextOptionWatcher
import formcomponents.TextQuestionState
import formcomponents.TextQuestionWatcher
import listeners.RadioOptionClickListener

class FormQuestionAdapter(
    private val questions: ArrayList<FormMapper.FormQuestion>,
    val completed: Boolean,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same dynamic container whatever the question type, since viewType is not
     * consulted; the per-type content is added in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FormDynamicBinding.inflateDynamicForm(LayoutInflater.from(parent.context), parent)
        return FormQuestionViewHolder(binding, completed, mode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FormQuestionViewHolder).let {
            val context = it.itemView.context
            val question = questions[position]
            (it.binding.layoutDynamicForm as LinearLayout).removeAllViews()
            // Types are tested in this order against the enum's type values; a question matching
            // none of the four branches gets no rows.
            if (question.typeEnum == FormMapper.FormTypeEnum.RADIO_COMPONENT.type) {
                val helper = RadioQuestionState(question, it.completed)
                it.binding.let {
                    val inflater = LayoutInflater.from(it.root.context)
                    val layoutDynamicForm = it.layoutDynamicForm as LinearLayout
                    // Every radio button of this question is collected here, and each click
                    // listener receives the same list, so by the time a click happens it can see
                    // the whole group.
                    val checkBoxList = ArrayList<RadioButton>()
                    // Separator height is the splace_components dimension in pixels, truncated to
                    // Int; for example 12.7 px becomes 12.
                    val rowParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, it.root.context.resources.getDimension(R.dimen.splace_components).toInt()
                    )
                    (it.view as AppCompatTextView).text = question.title
                    // Rows are appended to the container, which is emptied at the start of each
                    // bind.
                    for (i in 0 until question.options.size) {
                        val rowView = inflater.inflate(R.layout.item_form_radiobutton, null, false)
                        val item = ItemFormRadiobuttonBinding.bind(rowView)
                        item.itemFormRadiobutton.apply {
                            text = helper.question.options[i].text
                            // A fresh id from View.generateViewId keeps buttons distinct, although
                            // all are inflated from the same layout resource.
                            id = View.generateViewId()
                            setOnClickListener(RadioOptionClickListener(checkBoxList, helper, context, 2))
                            // Removing any checked-change listener leaves the click listener as
                            // the only handler attached to the button.
                            setOnCheckedChangeListener(null)
                            checkBoxList.add(this)
                        }
                        // Each option is preceded by a separator, so three options add six
                        // children: separator, row, separator, row, separator, row.
                        layoutDynamicForm.addView(inflater.inflate(R.layout.item_separator, null, false), rowParams)
                        layoutDynamicForm.addView(rowView)
                    }
                    val result = helper.question.result
                    // The saved result is applied only after the loop, so setResult works on a
                    // list that holds every button; with no saved result nothing is preselected.
                    if (result != null) helper.setResult(checkBoxList, result)
                    Unit
                }
            } else if (question.typeEnum == FormMapper.FormTypeEnum.CHECK_COMPONENT.type) {
                val helper = CheckQuestionState(question, it.completed, it.mode)
                it.binding.let {
                    val layoutDynamicForm = it.layoutDynamicForm as LinearLayout
                    val rowParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, it.root.context.resources.getDimension(R.dimen.splace_components).toInt()
                    )
                    // The saved result is put into the helper before the boxes are created, so the
                    // loop below can tick the options already chosen.
                    question.result?.let { response ->
                        helper.responses = response
                    }
                    (it.view as AppCompatTextView).text = question.title
                    for (i in 0 until question.options.size) {
                        val rowView = LayoutInflater.from(context).inflate(R.layout.item_form_checkbox, null, false)
                        val item = ItemFormCheckboxBinding.bind(rowView)
                        item.itemFormCheckbox.apply {
                            text = helper.question.options[i].text
                            // An option is ticked when any saved response carries the same
                            // idOption; a response whose id matches no option ticks nothing.
                            helper.responses?.forEach { response ->
                                if (response.idOption == helper.question.options[i].idOption){
                                    isChecked = true
                                }
                            }
                            // The listener is attached after isChecked is set, so restoring a
                            // saved answer does not call it.
                            setOnCheckedChangeListener(CheckOptionChangeListener(helper, context))
                            helper.boxes.add(this)
                        }
                        layoutDynamicForm.addView(
                            View.inflate(it.root.context, R.layout.item_separator, null),
                            rowParams
                        )
                        layoutDynamicForm.addView(rowView)
                    }
                    helper.question.result?.let { response ->
                        helper.responses = response
                    }
                    Unit
                }
            } else if (question.typeEnum == FormMapper.FormTypeEnum.CHECK_TEXT_COMPONENT.type) {
                val helper = CheckTextQuestionState(question, it.completed, it.mode)
                it.binding.let {
                    val layoutDynamicForm = it.layoutDynamicForm as LinearLayout
                    val rowParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, it.root.context.resources.getDimension(R.dimen.splace_components).toInt()
                    )
                    (it.view as AppCompatTextView).text = question.title
                    // Saved responses are loaded first so each ticked option can be restored
                    // together with its comment text.
                    question.result?.let { response ->
                        helper.responses = response
                    }
                    for (i in 0 until question.options.size) {
                        val optionItem = helper.formQuestion.options[i]
                        val rowView = LayoutInflater.from(context).inflate(R.layout.item_form_checkbox_with_text, null, false)
                        val item = ItemFormCheckboxWithTextBinding.bind(rowView)
                        item.apply {
                            itemFormCheckbox.text = optionItem.text
                            // For a saved option, the box is ticked, the comment field is enabled,
                            // its layout background is set to white, and the saved comment is
                            // written into the field.
                            helper.responses?.forEach { response ->
                                if (response.idOption == optionItem.idOption){
                                    itemFormCheckbox.isChecked = true
                                    itemFormEditText.isEnabled = true
                                    secondaryView.let {
                                            secondaryView ->
                                        (secondaryView as TextInputLayout).boxBackgroundColor = ContextCompat.getColor(
                                            asLinearLayout.context,
                                            R.color.white
                                        )
                                    }
                                    itemFormEditText.setText(response.comment?.text)
                                }
                            }
                            // The text watcher and checked listener are attached after restoring,
                            // so writing the saved text and check state does not call them.
                            itemFormEditText.addTextChangedListener(
                                TextOptionWatcher(helper, context)
                            )
                            // The listener receives the row binding, the option index i and this
                            // row's comment field, so it can act on the option that belongs to
                            // this row.
                            itemFormCheckbox.setOnCheckedChangeListener(
                                CheckTextChangeListener(
                                    item, helper, i, itemFormEditText, context
                                )
                            )
                            // Here helper.boxes receives the whole row layout, whereas the plain
                            // checkbox branch adds just the checkbox.
                            helper.boxes.add(asLinearLayout)
                            layoutDynamicForm.addView(View.inflate(it.root.context, R.layout.item_separator, null), rowParams)
                            layoutDynamicForm.addView(asLinearLayout)
                        }
                    }
                    Unit
                }
            } else if (question.typeEnum == FormMapper.FormTypeEnum.TEXT_COMPONENT.type) {
                val completed = it.completed
                val helper = TextQuestionState(question, completed)
                var title = ""
                it.binding.let {
                    val layoutDynamicForm = it.layoutDynamicForm as LinearLayout
                    (it.view as AppCompatTextView).text = question.title
                    val rowView = LayoutInflater.from(context).inflate(R.layout.item_form_edittext, null, false)
                    val item = ItemFormEdittextBinding.bind(rowView)
                    item.itemFormEditText.apply {
                        // A completed question shows the comment of the first saved response, or
                        // an empty string if there is no result, no entry or no comment. Otherwise
                        // the first option's text becomes the hint, which needs at least one
                        // option or options[0] throws.
                        if (completed) {
                            title = question.result?.getOrNull(0)?.comment?.text ?: ""
                            setText(title)
                        } else {
                            hint = question.options[0].text
                        }
                        // The watcher is added after setText, so showing the saved answer does not
                        // call it.
                        addTextChangedListener(TextQuestionWatcher(context, helper, this))
                    }
                    layoutDynamicForm.addView(rowView)
                    Unit
                }
            } else {
                val fakeLayout = View(context)
            }
        }
    }

    /**
     * One row per question on the page; an empty list shows none.
     */
    override fun getItemCount() = questions.size
}
