/*
 * Reads the InfoDialogArgs set before showing and fills dialog_info's title and subtitle views.
 * The button is labelled from btnLabel, or with the kit's accept string when that is null.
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

/**
 * Information dialog: a title, a text and one button. The button closes the dialog first and then
 * tells the callback, so the callback may open another dialog.
 */
class InfoDialogFragment : DialogFragment() {
    @JvmField
    var args: InfoDialogArgs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null args close the dialog and return before any view is touched.
        val data = args ?: return dismiss()
        // The message view is given null and so stays hidden; a null title or subtitle hides its
        // view too.
        InfoDialogViews.show(view, data.title, data.subtitle, null)
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = data.btnLabel ?: getString(R.string.txt_kit_accept)
            setOnClickListener {
                dismiss()
                // With a null callback, the button only closes the dialog.
                data.callback?.onAccept()
            }
        }
    }

    companion object {
        /** The companion under the name the merged click branches read. */
        @JvmField
        val COMPANION = this
    }
}
