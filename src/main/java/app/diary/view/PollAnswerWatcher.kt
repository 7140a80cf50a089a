/*
 * Reports poll answers as they are typed. After each text change it asks the poll holder for the
 * checked answer; when one is checked, it broadcasts that answer under the POLL_ANSWERS extra from
 * the form's context, and when none is checked it sends nothing.
 */
package app.diary.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.databinding.FormDynamicBinding

class PollAnswerWatcher(
	private val pollHolder: PollQuestionHolder,
	private val itemHolder: FormDynamicBinding,
) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	override fun afterTextChanged(editable: Editable?) {
		if (editable != null) {
			val pollAnswer = pollHolder.getSelectedAnswer()
			if (pollAnswer != null) {
				itemHolder.getRootLayout().context.sendBroadcast(
						Intent("com.Zaltalin.TgApp.CHECK_POLL").apply {
							putExtra("POLL_ANSWERS", pollAnswer)
						}
				)
			}
		}
	}
}
