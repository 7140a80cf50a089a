/*
 * Fills dialog_fee_and_credits with a message formatted from the data's credits. Its confirm and
 * cancel buttons are wired to shared click listener classes that receive this fragment and the
 * data.
 */
package dialogs

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.center.listeners.ActionClickListener
import app.ui.clicks.SecondaryActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData

/** Tells what a paid class costs before it is booked: confirm books it, cancel does not. */
class FeeAndCreditsDialog : DialogFragmentWithDismiss() {
    @JvmField
    var data: FeeAndCreditsDialogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_fee_and_credits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null data closes the dialog and stops here, so neither button gets a listener.
        val data = data ?: return dismiss()
        // credits is the single format argument of txt_fee_and_credits_message.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_fee_and_credits_message).text =
            getString(R.string.txt_fee_and_credits_message, data.credits)
        ViewCompat.requireViewById<Button>(view, R.id.btn_fee_and_credits_confirm).setOnClickListener(ActionClickListener(this, data, 2))
        // Confirm and cancel use different listener classes, and each is given its own number.
        ViewCompat.requireViewById<Button>(view, R.id.btn_fee_and_credits_cancel).setOnClickListener(SecondaryActionClickListener(this, data, 3))
    }

    companion object {
        const val STABLE = 0
    }
}
