/*
 * Maps the toggled box back to its option by its position in helper.boxes, so the boxes must be
 * added in option order, then broadcasts formChanged.
 */
package formcomponents

import android.content.Context
import android.widget.CompoundButton

/** A box of a several-answer question: its option is added to or dropped from the answer. */
class CheckOptionChangeListener(private val helper: CheckQuestionState, private val context: Context) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        helper.check(helper.boxes.indexOf(button), isChecked)
        context.formChanged()
    }
}
