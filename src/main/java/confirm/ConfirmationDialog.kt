package confirm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.databinding.ConfirmationDialogBinding
import com.proyecto.sportcentinela.R

/**
 * Yes/no question of the self-training screens. Cancel only closes; accept closes and then tells
 * the listener. The texts are read from the context given to [newInstance]; recreated by the
 * system (a rotation), it has no listener and closes.
 */
class ConfirmationDialog : DialogFragment() {

    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null
    private var title: String? = null
    private var message: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConfirmationDialogBinding.inflate(inflater).also { binding ->
            // Nothing to ask once the listener is gone, as after the screen was recreated.
            if (listener == null) dismiss()
            (binding.titleText as TextView).text = title
            (binding.messageText as TextView).text = message
            binding.cancelButton.setOnClickListener { dismiss() }
            (binding.acceptButton as TextView).setOnClickListener {
                dismiss()
                listener?.onConfirm()
            }
        }.root

    companion object {
        @JvmStatic
        fun newInstance(context: Context, listener: Listener): ConfirmationDialog =
            ConfirmationDialog().also {
                it.listener = listener
                it.title = context.getString(R.string.txt_kit_confirm_title)
                it.message = context.getString(R.string.txt_kit_confirm_message)
            }
    }
}
