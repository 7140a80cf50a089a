/*
 * The single accept callback carried in EmailInUseData for the notice's button.
 */
package dialogs

/** Told when the user accepts an [EmailInUseDialogFragment]. */
interface EmailInUseCallback {
    fun onAccept()
}
