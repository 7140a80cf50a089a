/*
 * Starts a password reset from the keyboard's done action, passing the field's current text to the
 * fragment's view model.
 */
package app.fragments.account;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnerix.login.fragment.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordEditorListener implements TextView.OnEditorActionListener {
    public final ResetPasswordFragment fragment;

    public ResetPasswordEditorListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        ResetPasswordFragment fragment = this.fragment;
        int state = ResetPasswordFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 6 is the IME "done" action
        if (actionId != 6) {
            // Returning false leaves every other editor action to the default handling.
            return false;
        }
        // The text is passed as typed, with no trimming or empty check. Returning true marks the
        // action as consumed.
        fragment.getViewModel().resetPassword(view.getText().toString());
        return true;
    }
}
