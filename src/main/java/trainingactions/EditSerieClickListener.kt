/*
 * Adds the add-serie row and a serie's action to the series editor callbacks.
 */
package trainingactions

import training.actions.SerieActions

/** A self-training exercise's series: the series editor's actions, with the add row and a series' action. */
interface EditSerieClickListener : SerieActions {
    fun onAddSerie()
    fun onSerieActionClick()
}
