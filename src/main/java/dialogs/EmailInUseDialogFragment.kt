/*
 * Fills dialog_info's title and message from EmailInUseData and hides the third text. The single
 * button is labelled from the data, or with the accept string when that is null.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.ui.clicks.SecondaryActionClickListener
import com.proyecto.sportcentinela.R

/**
 * A notice with one button (an e-mail already in use, a too young member): the button closes the
 * dialog and then tells the callback (SecondaryActionClickListener 2).
 */
class EmailInUseDialogFragment : DialogFragment() {
    @JvmField
    var data: EmailInUseData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local data shadows the field; a null field closes the dialog before any view is
        // filled.
        val data = data ?: return dismiss()
        InfoDialogViews.show(view, data.title, data.message, null)
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = data.button ?: getString(R.string.txt_kit_accept)
            // The click goes through SecondaryActionClickListener with this fragment, the data and
            // 2, rather than through a listener built here.
            setOnClickListener(SecondaryActionClickListener(this@EmailInUseDialogFragment, data, 2))
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
