/*
 * Shows and records a single-choice answer: setResult checks each button whose option appears in a
 * stored answer, and select replaces the result with one response that has no comment.
 */
package formcomponents

import android.widget.RadioButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/** A one-answer question of a form; a completed form's answer is shown read-only. */
class RadioQuestionState(val question: FormMapper.FormQuestion, val completed: Boolean) {
    /** Checks the button of the stored answer. */
    fun setResult(buttons: List<RadioButton>, result: List<FormMapper.FormResponse>) {
        // Buttons must follow the order of question.options; a list longer than the options
        // throws.
        buttons.forEachIndexed { index, button ->
            button.isChecked = result.any { it.idOption == question.options[index].idOption }
            button.isEnabled = !completed
        }
    }

    /** Option [index] becomes the answer. */
    fun select(index: Int) {
        question.result = arrayListOf(FormMapper.FormResponse(question.options[index].idOption, null))
    }
}
