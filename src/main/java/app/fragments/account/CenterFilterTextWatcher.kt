/*
 * Forwards text typed into the center search field to the center selector's view model. Short
 * partial input is held back so that filtering only starts once enough characters exist.
 */
package app.fragments.account

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.SelectorCenterFragment

class CenterFilterTextWatcher(private val selectorCenterFragment: SelectorCenterFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The text is forwarded only when it is longer than LIMIT_CHARACTERS or empty. With the
        // limit at 3, "abc" is ignored, "abcd" is sent, and clearing the field sends "".
        if (editable != null && (editable.toString().length > LIMIT_CHARACTERS || editable.toString().length == 0)) {
            selectorCenterFragment.viewModel.onChangeText(editable.toString())
        }
    }

    companion object {
        /* Limit of characters to do the filter  */
        private const val LIMIT_CHARACTERS = 3
    }
}
