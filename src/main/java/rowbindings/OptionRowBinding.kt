/*
 * Finds the radio button once, when the row is wrapped; a row without radio_option makes the
 * constructor throw.
 */
package rowbindings

import android.view.View
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** One option row of a choice: a radio button in the row root. */
class OptionRowBinding(@JvmField val root: View) {
    @JvmField val radioButton: RadioButton = ViewCompat.requireViewById(root, R.id.radio_option)
}
