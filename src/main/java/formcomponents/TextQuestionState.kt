/*
 * Stores a text answer as one response on the first option, with the text as its comment; blank
 * text, including whitespace only, clears the result.
 */
package formcomponents

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/** A form's text question; its answer is the text, on the question's one option. */
class TextQuestionState(val question: FormMapper.FormQuestion, val completed: Boolean) {
    fun setText(text: String) {
        question.result = if (text.isBlank()) null else arrayListOf(
            FormMapper.FormResponse(question.options[0].idOption, FormMapper.FormComment(text))
        )
    }
}
