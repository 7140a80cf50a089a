/*
 * Keeps a check-box question's chosen options in responses and mirrors them into question.result,
 * which stays null while nothing is chosen.
 */
package formcomponents

import android.widget.CompoundButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/** A several-answer question of a form, its option boxes and chosen options; a completed form's are read-only. */
class CheckQuestionState(val question: FormMapper.FormQuestion, val completed: Boolean, val mode: Int) {
    var responses: ArrayList<FormMapper.FormResponse>? = null

    /**
     * add is overridden so that each box is disabled as it is registered when the form is
     * completed.
     */
    val boxes: MutableList<CompoundButton> = object : ArrayList<CompoundButton>() {
        override fun add(element: CompoundButton): Boolean {
            element.isEnabled = !completed
            return super.add(element)
        }
    }

    /** Adds or drops option [index], and the question's result follows. */
    fun check(index: Int, checked: Boolean, comment: FormMapper.FormComment? = null) {
        val idOption = question.options[index].idOption
        val list = responses ?: ArrayList()
        // Removing the option before adding it again keeps at most one response per option, so
        // checking twice does not duplicate it.
        list.removeAll { it.idOption == idOption }
        if (checked) list.add(FormMapper.FormResponse(idOption, comment))
        responses = list
        question.result = list.takeIf { it.isNotEmpty() }
    }
}
