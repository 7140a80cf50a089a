/*
 * Three answers a fee and credits dialog may report back.
 */
package dialogs

/** Answers of the fee and credits dialog. */
interface FeeAndCreditsListener {
    fun onConfirm()
    fun onAccept()
    fun onCancel()
}
