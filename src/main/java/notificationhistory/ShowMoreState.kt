/*
 * Footer states, each mapped by the adapter to label, colour and enablement.
 */
package notificationhistory

internal enum class ShowMoreState {
    SHOW_MORE,
    LOADING,
    NOT_SHOW_MORE,
}
