/*
 * Checks editable at click time and sends a serie's delete button either to confirmation or to the
 * not-editable dialog.
 */
package training.series

import android.view.View
import com.zalnerix.common.entities.api.training.series.EditSerie
import training.actions.SerieActions

/** A serie's delete button: asks to confirm, or tells a member who may not edit. */
class SerieClickListener(
    private val editable: Boolean,
    private val actions: SerieActions,
    private val serie: EditSerie
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (editable) actions.confirmDeleteSerie(serie) else actions.showNotEditablePermissionDialog()
    }
}
