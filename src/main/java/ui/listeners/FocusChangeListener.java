/*
 * Copies the view's focus into the owner; on focus loss it also hides the drop-down and clears
 * skipNextClick.
 */
package ui.listeners;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
	public final DropdownController owner;
	
	public FocusChangeListener(DropdownController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Set first, so hasFocus already holds the new state when refreshFocusState runs.
		owner.hasFocus = hasFocus;
		owner.refreshFocusState();
		if (hasFocus) return;
		owner.setDropdownVisible(false);
		owner.skipNextClick = false;
	}
}
