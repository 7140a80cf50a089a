/*
 * One listener is made per answer row. Holding the question's holder, the row's index and both
 * bindings lets a tap update every row of that question and then broadcast the result.
 */
package app.diary.view

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.databinding.ButtonRowBinding
import app.databinding.FormDynamicBinding
import com.proyecto.sportcentinela.R

/**
 * A tap on answer [index] of a custom poll's question: the other answers are unchecked, an answer
 * that takes a text focuses it, and the question's answer is broadcast as CHECK_POLL.
 */
class PollAnswerClickListener(
    private val pollHolder: PollQuestionHolder,
    private val index: Int,
    private val itemBinding: ButtonRowBinding,
    private val itemHolder: FormDynamicBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        pollHolder.itemViews.forEachIndexed { i, item ->
            item.findViewById<RadioButton>(R.id.rb_diary_item_poll_radio_button)!!.isChecked = i == index
        }
        // An answer that takes a text gets the focus on its text field.
        if (pollHolder.question.answers[index].type == 1) itemBinding.cardView.requestFocus()
        // The context comes from the form's root view, and the answer is read only after the radio
        // buttons have been set.
        itemHolder.getRootLayout().context.sendBroadcast(Intent("com.Zaltalin.TgApp.CHECK_POLL").apply {
            putExtra("POLL_ANSWERS", pollHolder.getSelectedAnswer())
        })
    }
}
