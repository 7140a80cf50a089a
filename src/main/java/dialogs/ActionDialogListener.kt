/*
 * The single action callback that ActionDialogFragment's button fires after closing.
 */
package dialogs

/** Told when the button of an [ActionDialogFragment] is pressed. */
interface ActionDialogListener {
    fun onAction()
}
