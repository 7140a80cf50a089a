/*
 * The accept callback shared by InfoDialogArgs and ConfirmDialogArgs.
 */
package dialogs

/** Told when the user accepts an information or confirmation dialog. */
interface InfoDialogCallback {
    fun onAccept()
}
