/*
 * On each finger lift, clears skipNextClick if the drop-down is already showing, then shows and
 * updates it. Returning false lets the view still handle the touch, including its click.
 */
package ui.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
	public final DropdownController owner;
	
	public TouchListener(DropdownController owner) {this.owner = owner;}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.isDropdownShowing()) {
				owner.skipNextClick = false;
			}
			owner.showDropdown();
			owner.updateDropdown();
		}
		return false;
	}
}
