/*
 * Recomputes whether the clear icon should show whenever the edit text or the icon gains or loses
 * focus, and animates the icon to that state.
 */
package ui.listeners;

import android.view.View;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate delegate;

    public EndIconFocusListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ClearTextEndIconDelegate clearTextEndIconDelegate = this.delegate;
        clearTextEndIconDelegate.updateEndIcon(clearTextEndIconDelegate.shouldShowClearIcon());
    }
}
