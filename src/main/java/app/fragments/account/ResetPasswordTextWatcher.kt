/*
 * Text watcher for the reset-password screen that enables the content view whenever the watched
 * text changes.
 */
package app.fragments.account

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.ResetPasswordFragment

class ResetPasswordTextWatcher(private val resetPasswordFragment: ResetPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Any change enables the view, including deleting every character. Nothing here ever
        // disables it again.
        if (resetPasswordFragment.binding.textView != null) resetPasswordFragment.binding.contentView.isEnabled = true
    }
}
