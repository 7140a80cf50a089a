/*
 * Reacts to one row's box: enables the comment field only while checked, turns its background
 * white or grey to match, then rebuilds the answer from all rows and broadcasts formChanged.
 */
package formcomponents

import android.content.Context
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ItemFormCheckboxWithTextBinding

/** The box of row [index] of a question with comments: a checked row's field opens for its comment. */
class CheckTextChangeListener(
    private val item: ItemFormCheckboxWithTextBinding,
    private val helper: CheckTextQuestionState,
    index: Int,
    private val editText: EditText,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        editText.isEnabled = isChecked
        (item.secondaryView as TextInputLayout).boxBackgroundColor =
            ContextCompat.getColor(context, if (isChecked) R.color.white else R.color.lightGrayButton)
        // The box already holds its new state when this runs, so update picks it up.
        helper.update()
        context.formChanged()
    }
}
