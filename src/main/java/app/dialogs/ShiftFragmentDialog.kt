/*
 * Adds nothing to DialogFragment; its empty companion object is the only member it declares.
 */
package app.dialogs

import androidx.fragment.app.DialogFragment

/** A dialog whose close button the shared click dispatcher (app.click.ClickDispatcher, kind 6) handles by dismissing it. */
class ShiftFragmentDialog : DialogFragment() {
    companion object
}
