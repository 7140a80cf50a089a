/*
 * Copies the field's whole text into the question after each edit and broadcasts formChanged. The
 * field is enabled or disabled only once, when the watcher is built.
 */
package formcomponents

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** The field of a text question: its text is the answer; a completed form's field is read-only. */
class TextQuestionWatcher(
    private val context: Context,
    private val helper: TextQuestionState,
    private val editText: EditText
) : TextWatcher {
    init {
        editText.isEnabled = !helper.completed
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        helper.setText(editText.text.toString())
        context.formChanged()
    }
}
