/*
 * Holds a month row's binding and the context used to look up localized month names.
 */
package app.training.selector

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding

class SessionItemViewHolder(val binding: AddNewElementBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

}
