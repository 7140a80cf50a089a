/*
 * A single callback that a series field editor uses to report that it has closed.
 */
package serieactions

/** Told when a series field's editor is closed. */
interface SerieActionsListener {
    fun onDismissed()
}
