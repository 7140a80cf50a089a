/*
 * Wraps one Spinner fragment, which the dialog field remembers between show and hide. Callers must
 * therefore pair show with hide or dismiss on the same LoadingDialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Spinner shown over a screen while it waits, in the given fragment manager. show() opens it once
 * however often it is called; hide() and dismiss() close it and may be called when it is not open.
 */
class LoadingDialog(private val fragmentManager: FragmentManager) {
    private var dialog: DialogFragment? = null

    fun show() {
        // A show while a spinner is already open does nothing, and a single hide then closes it.
        if (dialog != null) return
        dialog = Spinner().also {
            it.isCancelable = false
            it.show(fragmentManager, TAG)
        }
    }

    fun hide() {
        // dismissAllowingStateLoss does not throw after the activity state is saved, so hide still
        // works late in the lifecycle.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun dismiss() = hide()

    /** The dialog itself: a progress spinner that the user cannot close. */
    class Spinner : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ProgressBar(inflater.context)
    }

    companion object {
        const val TAG = "LOADING_DIALOG"
    }
}
