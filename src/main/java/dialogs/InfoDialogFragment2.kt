/*
 * Uses all three text views of dialog_info, each hidden when its model field is null. The single
 * button is labelled from textButton, or with the accept string when that is null.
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
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

/**
 * Information dialog with a title, a subtitle and a message, from an [InfoDataModel]. Its button
 * closes the dialog and then tells the model's listener.
 */
class InfoDialogFragment2 : DialogFragment() {

    /** The button of the dialog. */
    interface Listener {
        fun onButtonClick()
    }

    /**
     * Set before showing; if it is null, the dialog closes as soon as its view is made.
     */
    @JvmField
    var infoData: InfoDataModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = infoData ?: return dismiss()
        InfoDialogViews.show(view, data.title, data.subtitle, data.message)
        ViewCompat.requireViewById<Button>(view, R.id.btn_info).apply {
            text = data.textButton ?: getString(R.string.txt_kit_accept)
            setOnClickListener {
                // Runs after dismiss, so the listener may open another dialog; with no listener,
                // the button only closes the dialog.
                dismiss()
                data.listener?.onButtonClick()
            }
        }
    }

    companion object {
        const val STABLE = 0
    }
}
