/*
 * Callback for field rows that edit a serie: a changed value, or a tap while the row is read-only.
 */
package listeners

import com.zalnerix.common.entities.api.training.series.EditSerie

/** Told when a field row changed its serie, or was tapped while read-only. */
interface SerieChangeListener {
    fun onSerieChanged(serie: EditSerie)
    fun showReadOnlyToast()
}
