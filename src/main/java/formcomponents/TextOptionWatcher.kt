/*
 * Rebuilds the comment question's answer from all rows after every edit, then broadcasts
 * formChanged; of the three callbacks, only afterTextChanged does anything.
 */
package formcomponents

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

/** The comment field of a question with comments: the comments of the answer follow it. */
class TextOptionWatcher(private val helper: CheckTextQuestionState, private val context: Context) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        helper.update()
        context.formChanged()
    }
}
