/*
 * Holds only a nested Listener that shows a message string.
 */
package dialogs

/** What hosts a message screen: its [Listener] shows the screen's messages. */
interface MessageHost {
    interface Listener {
        fun showMessage(message: String)
    }
}
