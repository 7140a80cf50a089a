/*
 * onAccept is empty, so pressing the button triggers no work here.
 */
package callbacks

import dialogs.InfoDialogCallback

/** The button of an information dialog that only tells: the dialog closes itself, nothing follows. */
class InfoDialogButtonAction : InfoDialogCallback {
    override fun onAccept() {}
}
