/*
 * Reuses the dialog_info layout with all three texts hidden, leaving only the button labelled with
 * the accept string.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** Dialog with one action button: it closes the dialog, then tells the data's listener. */
class ActionDialogFragment : DialogFragment() {
    /**
     * Must be set before the dialog is shown; when it is null, the button only closes the dialog.
     */
    @JvmField
    var data: ActionDialogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InfoDialogViews.show(view, null, null, null)
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = getString(R.string.txt_kit_accept)
            setOnClickListener {
                // Dismissed first, so a listener that opens another dialog or leaves the screen
                // does so after this one is gone.
                dismiss()
                data?.listener?.onAction()
            }
        }
    }
}
