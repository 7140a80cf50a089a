/*
 * A compound view that inflates its two checkboxes into itself and exposes them as fields for the
 * screen to read and wire.
 */
package selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** The two consent boxes of the terms screen: the terms and conditions, and the privacy policy. */
class ItemSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    val firstCheckBox: CheckBox

    @JvmField
    val secondCheckBox: CheckBox

    init {
        orientation = VERTICAL
        // Attached to this LinearLayout, already vertical, so the checkboxes stack; the lookups
        // below throw if the layout lacks either id.
        LayoutInflater.from(context).inflate(R.layout.component_item_selector, this, true)
        firstCheckBox = ViewCompat.requireViewById(this, R.id.cb_selector_first)
        secondCheckBox = ViewCompat.requireViewById(this, R.id.cb_selector_second)
    }
}
