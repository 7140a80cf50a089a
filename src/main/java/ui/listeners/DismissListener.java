/*
 * When the drop-down closes, asks the owner to update its drop-down, then marks it as not visible.
 */
package ui.listeners;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
	public final DropdownController owner;
	
	public DismissListener(DropdownController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		owner.updateDropdown();
		owner.setDropdownVisible(false);
	}
}
