/*
 * Built on dialog_confirm, which adds a cancel button to the info texts and the accept button. The
 * args give the title, the message and both button labels, and each label falls back to a kit
 * string when it is null.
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
 * Question with two answers. Cancel only closes; accept closes and then tells the callback.
 */
class ConfirmDialogFragment : DialogFragment() {
    @JvmField
    var args: ConfirmDialogArgs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without args there is nothing to show, so the dialog closes and returns at once.
        val data = args ?: return dismiss()
        // The third text is always null here, so the message view stays hidden; args.message fills
        // the subtitle view instead.
        InfoDialogViews.show(view, data.title, data.message, null)
        ViewCompat.requireViewById<Button>(view, R.id.btn_confirm_cancel).apply {
            // A null label falls back to the kit's cancel string.
            text = data.cancelText ?: getString(R.string.txt_kit_cancel)
            setOnClickListener { dismiss() }
        }
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = data.acceptText ?: getString(R.string.txt_kit_accept)
            setOnClickListener {
                dismiss()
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
