/*
 * Holds the rows of a check-box question whose options take comments. update rebuilds the whole
 * answer from the rows each time instead of editing it, so both the box listener and the text
 * watcher can call it.
 */
package formcomponents

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * A several-answer question whose options each take a comment: its rows (box and field) and chosen
 * options; a completed form's are read-only.
 */
class CheckTextQuestionState(val formQuestion: FormMapper.FormQuestion, val completed: Boolean, val mode: Int) {
    var responses: ArrayList<FormMapper.FormResponse>? = null

    /**
     * Each row must contain item_form_checkbox and item_form_edit_text, or !! throws; in a
     * completed form both are disabled as the row is added.
     */
    val boxes: MutableList<View> = object : ArrayList<View>() {
        override fun add(element: View): Boolean {
            element.findViewById<CheckBox>(R.id.item_form_checkbox)!!.isEnabled = !completed
            if (completed) element.findViewById<EditText>(R.id.item_form_edit_text)!!.isEnabled = false
            return super.add(element)
        }
    }

    /** The result: every checked row's option, with the row's text as its comment. */
    fun update() {
        val list = ArrayList<FormMapper.FormResponse>()
        // A row's position in boxes picks its option, so rows are added in option order. A checked
        // row with an empty field still gives a response, with an empty comment.
        boxes.forEachIndexed { index, row ->
            if (row.findViewById<CheckBox>(R.id.item_form_checkbox)!!.isChecked) {
                val text = row.findViewById<EditText>(R.id.item_form_edit_text)!!.text.toString()
                list.add(FormMapper.FormResponse(formQuestion.options[index].idOption, FormMapper.FormComment(text)))
            }
        }
        responses = list
        // With no row checked, the result is null rather than an empty list.
        formQuestion.result = list.takeIf { it.isNotEmpty() }
    }
}
