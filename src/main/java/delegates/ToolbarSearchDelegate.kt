/*
 * Two events from a search toolbar: text changes and icon taps.
 */
package delegates

/** The professionals' header: its search text, and its toolbar's back icon. */
interface ToolbarSearchDelegate {
    fun onSearchChanged(text: String)
    fun onSearchClicked()
}
