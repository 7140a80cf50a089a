/*
 * Shows a message from dialogData in dialog_permission, with a single button that dismisses the
 * dialog.
 */
package rg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** Tells the user that they may not do something; its button only closes it. */
class PermissionDialogFragment : DialogFragment() {
    /**
     * Set before show; a fragment recreated by the system starts with it null and dismisses itself
     * as soon as its view exists.
     */
    var dialogData: PermissionDialogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = dialogData ?: return dismiss()
        ViewCompat.requireViewById<TextView>(view, R.id.tv_permission_message).text = data.message
        ViewCompat.requireViewById<Button>(view, R.id.btn_permission).apply {
            // With no button text supplied, the accept label is used.
            text = data.textButton ?: getString(R.string.txt_kit_accept)
            setOnClickListener { dismiss() }
        }
    }
}
