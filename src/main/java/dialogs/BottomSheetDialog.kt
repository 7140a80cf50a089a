/*
 * Reuses dialog_info with all three texts hidden, so the sheet shows only a button labelled with
 * the accept string.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.proyecto.sportcentinela.R

/** Bottom sheet with one button: it closes the sheet, then runs the state's action. */
class BottomSheetDialog : BottomSheetDialogFragment() {

    /** What the button of the sheet does. */
    interface BottomSheetAction {
        fun onAction()
    }

    /**
     * Holds the action and is set as state before the sheet is shown; with a null state or a null
     * action, the button only closes the sheet.
     */
    class BottomSheetState(@JvmField val action: BottomSheetAction?)

    @JvmField
    var state: BottomSheetState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InfoDialogViews.show(view, null, null, null)
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = getString(R.string.txt_kit_accept)
            setOnClickListener {
                // The sheet closes before the action runs, so the action may open another sheet
                // without this one still on top.
                dismiss()
                state?.action?.onAction()
            }
        }
    }

    companion object {
        /** The companion under the name the merged click branches read. */
        @JvmField
        val COMPANION = this
    }
}
