package listener

import com.zalnerix.common.entities.api.training.series.EditSerie

/** The log details screen, as its series fields report to it. */
interface ActivityLogsListener {
    fun confirmExit()

    /** A read-only field was tapped. */
    fun showNotEditableDialog()
    fun onSerieSaved(editSerie: EditSerie)
}
