/*
 * Extends SerieChangeListener and routes its two callbacks by default to onSerieSaved and
 * showNotEditableDialog, so implementers write only those plus confirmExit.
 */
package listener

import com.zalnerix.common.entities.api.training.series.EditSerie
import listeners.SerieChangeListener

/** The log details screen, as its series fields report to it. */
interface ActivityLogsListener : SerieChangeListener {
    fun confirmExit()

    /** A read-only field was tapped. */
    fun showNotEditableDialog()
    fun onSerieSaved(editSerie: EditSerie)

    override fun onSerieChanged(serie: EditSerie) = onSerieSaved(serie)
    override fun showReadOnlyToast() = showNotEditableDialog()
}
