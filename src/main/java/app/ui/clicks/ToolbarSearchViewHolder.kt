/*
 * Sets up a toolbar header row: it sets the title, wires the back icon to a click listener of kind
 * 5 and, depending on the type passed in, shows a search field that feeds the delegate or hides
 * it. All setup runs once in init, so a holder's search visibility is fixed for its whole life.
 */
package app.ui.clicks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmationDialogBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.SearchComponent
import com.zalnerix.common.ui.ToolbarComponent
import delegates.ToolbarSearchDelegate
import ui.listeners.AddElementClickListener

class ToolbarSearchViewHolder(val binding: ConfirmationDialogBinding, @JvmField val delegate: ToolbarSearchDelegate, type: Int) :
    RecyclerView.ViewHolder(binding.asConstraintLayout()) {

    init {
        // The casts expect these component types; any other view type throws ClassCastException
        // when the holder is built.
        val toolbar = binding.buttonLayout as ToolbarComponent
        toolbar.setTitle(
            binding.asConstraintLayout().context.getString(R.string.txt_tab_professionals))
        // The !! makes construction throw a NullPointerException if the toolbar has no back icon.
        val imageView = toolbar.findViewById<View>(R.id.iv_back)!!
        imageView.setOnClickListener(
            AddElementClickListener(
                this@ToolbarSearchViewHolder,
                5
            )
        )
        // The search field is only offered for longer lists
        if (type >= 5) {
            // Reached for type 5 and above, for example 5 or 12. Type 4 takes the else branch,
            // where GONE hides the field and frees its layout space.
            val searchWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole text after each edit, not only the changed span.
                    delegate.onSearchChanged(s.toString())
                }

            }
            (binding.messageText as SearchComponent).addTextWatcher(searchWatcher)
            (binding.messageText as SearchComponent).setVisibility(View.VISIBLE)

        } else {
            (binding.messageText as SearchComponent).setVisibility(View.GONE)
        }


    }

    companion object {
        const val TYPE = 0
    }
}
