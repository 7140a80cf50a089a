/*
 * Sealed, so a when over these states needs no else branch.
 */
package logs

/** The log list's registering: in progress, or done. */
sealed class LogViewState {
    data class Loading(val show: Boolean) : LogViewState()
    object ResultRegisterLogs : LogViewState()
}
