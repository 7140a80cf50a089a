/*
 * TextWatcher on the new-password field that, after any edit, clears that field's error and
 * enables the Create button again.
 */
package loginflow

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.zalnerix.login.fragment.CreateNewPasswordFragment
import commonbinding.SerieEditBinding

/** Typing a new password clears its error and lets Create be pressed again. */
class PasswordWatcher(private val fragment: CreateNewPasswordFragment) : TextWatcher {
    /**
     * Only afterTextChanged acts, once per edit, and deletions count too.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The binding's btnAddNewElement is read as the SerieEditBinding holding the password layouts,
     * and primaryView as the Create button.
     */
    override fun afterTextChanged(s: Editable?) {
        (fragment.binding.btnAddNewElement as SerieEditBinding).passwordLayout.error = null
        (fragment.binding.primaryView as Button).isEnabled = true
    }
}
