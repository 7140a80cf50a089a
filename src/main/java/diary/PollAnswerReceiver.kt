/*
 * Collects poll answers sent by broadcast and decides whether the poll can be sent. For each
 * intent with the expected action, it stores the answer in the adapter's map and checks that every
 * question in the poll has an entry. It then writes the result into sendEnabled and tells the
 * adapter's listener, if one is set. An intent with that action but no answer extra turns sending
 * off.
 */
package diary

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollAnswerReceiver(val adapter: PollAdapter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (intent.action == "com.Zaltalin.TgApp.CHECK_POLL") {
                val questionAndAnswer: QuestionAndAnswer? =
                    intent.getParcelableExtra<QuestionAndAnswer>("POLL_ANSWERS")
                if (questionAndAnswer != null) {
                    // Keyed by question id; answers for ids outside the poll are stored but never
                    // checked.
                    adapter.answersByQuestionId.put(
                        questionAndAnswer.idQuestion,
                        questionAndAnswer
                    )
                    // Starts true, so a poll with no questions counts as fully answered.
                    var areAllAnswered = true
                    adapter.pollData.pollDataItem.questions.forEach { question ->
                        if (adapter.answersByQuestionId[question.idQuestion] == null) {
                            areAllAnswered = false

                        }
                    }

                    adapter.sendEnabled.set(areAllAnswered)
                    adapter.listener?.onSendStateChanged(adapter.sendEnabled.get())
                } else {
                    adapter.sendEnabled.set(false)
                    adapter.listener?.onSendStateChanged(adapter.sendEnabled.get())
                }

            }
        }
    }
}
