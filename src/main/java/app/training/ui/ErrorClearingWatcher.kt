/*
 * Resets a serie edit row after an error, on the first text change: it hides the error text,
 * restores the separator's corporate color and shows the edit button again.
 */
package app.training.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.proyecto.sportcentinela.R
import databinding.SerieEditBinding

class ErrorClearingWatcher(
    val binding: SerieEditBinding,
    val context: Context
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        binding.apply {
            tvEditSerieError.visibility = View.GONE
            editParameterBottomSeparator
                .setBackgroundColor(ContextCompat.getColor(context, R.color.corporate_color))
            btnEditParameter.visibility = View.VISIBLE
            // Removing itself makes the reset run once, so the watcher has to be added again each
            // time an error is shown.
            etEditParameter.removeTextChangedListener(this@ErrorClearingWatcher)
        }
    }
}
