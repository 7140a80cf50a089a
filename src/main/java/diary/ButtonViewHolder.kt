/*
 * Row holder for a button that listens for poll send-state changes and enables or disables the
 * button to match.
 */
package diary

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonRowBinding
import navigation2.PollSendStateListener

class ButtonViewHolder(val binding: ButtonRowBinding) :
    RecyclerView.ViewHolder(binding.asLinearLayout()), PollSendStateListener {

    /**
     * The cardView view must be a Button here, or the cast throws.
     */
    override fun onSendStateChanged(enabled: Boolean) {
        (binding.cardView as Button).isEnabled = enabled
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
