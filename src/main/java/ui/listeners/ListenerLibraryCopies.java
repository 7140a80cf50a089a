/*
 * Holds the kind-0 click bodies of the two listeners: one clears a text field through its end-icon
 * delegate, the other opens a dropdown. Both take Object and cast it, so a wrong target fails with
 * ClassCastException at click time.
 */
package ui.listeners;

import android.text.Editable;
import android.widget.EditText;

/**
 * The kind-0 branches of {@link AddElementClickListener} and {@link SwitchClickListener}: they run
 * the copies of Material's package-private end-icon and dropdown classes, so this file stays out of
 * the build with them (README, "Library copies").
 */
final class ListenerLibraryCopies {
    /**
     * Expects a ClearTextEndIconDelegate; reads its editText field and calls refreshIconState on
     * it.
     */
    static void onAddElementClick(Object target) {
        // Kind 0 is the listener ClearTextEndIconDelegate registers for its icon.
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
        EditText editText = delegate.editText;
        // With no EditText attached the click does nothing, not even an icon refresh.
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                // Clearing the Editable in place keeps the same text object on the field,
                // so text watchers see it as an ordinary edit.
                text.clear();
            }
            // The icon state is refreshed whenever an EditText is attached, even if it had no
            // Editable to clear.
            delegate.refreshIconState();
            return;
        }
        return;
    }

    /**
     * Expects a DropdownController; casting anything else throws before showDropdown runs.
     */
    static void onSwitchClick(Object caller) {
        ((DropdownController) caller).showDropdown();
    }
}
