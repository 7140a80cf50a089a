/*
 * Holds one poll question and the views of its answers, and finds the answer the user has checked.
 */
package app.diary.view

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollQuestionHolder(val question: Question) {

	val itemViews: ArrayList<View> = arrayListOf()

	/**
	 * Views are matched to question.answers by index, so itemViews must follow the same order; the
	 * first checked view wins. For example, if the second view is checked and its answer has type
	 * 1, the text in its edit field becomes textAnswer. If nothing is checked, the method returns
	 * null.
	 */
	fun getSelectedAnswer(): QuestionAndAnswer? {
		itemViews.forEachIndexed { index, view ->
			val radioButton = view.findViewById<RadioButton>(R.id.rb_diary_item_poll_radio_button)!!
			if (radioButton.isChecked) {
				val answer = question.answers[index]
				// Answers of type 1 carry a free-text field
				val textAnswer = if (answer.type == 1)
					view.findViewById<EditText>(R.id.tv_diary_item_poll_edit_text)!!.text.toString()
				else ""

				return QuestionAndAnswer(
						textAnswer = textAnswer,
						idAnswer = answer.idAnswer,
						idQuestion = question.idQuestion
				)
			}
		}
		return null
	}

}
