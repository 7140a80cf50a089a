/*
 * An open DialogFragment base that adds only a REQUEST_CODE constant for its subclasses.
 */
package dialogs

import androidx.fragment.app.DialogFragment

/** Base of the dialogs whose buttons close them before telling their listener. */
open class DialogFragmentWithDismiss : DialogFragment() {
    companion object {
        const val REQUEST_CODE = 0
    }
}
